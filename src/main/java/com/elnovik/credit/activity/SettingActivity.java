/*
 * Runs the profile settings screen, showing the avatar, name and mobile number from LoginHelper
 * and handling avatar replacement. Dialog buttons come back to onDialogClick, which starts the
 * camera or the gallery picker. Their results pass through onActivityResult into startCrop, and a
 * successful crop calls uploadAvatarFile. The upload is presenter request 19. onResult stores the
 * new URL in LoginHelper and sets RESULT_OK. The integer fields are request codes and must stay
 * distinct, because onActivityResult tells the flows apart by them alone.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.activity.dialog.ConfirmDialog;
import com.elnovik.credit.listener.DialogClickListener;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.net.model.AvatarResponse;
import com.elnovik.credit.util.BitmapUtil;
import com.elnovik.credit.util.FileUtil;
import com.elnovik.credit.util.LoginHelper;
import com.elnovik.credit.util.StringUtil;
import com.elnovik.credit.util.ToastUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;

public class SettingActivity extends BaseActivity implements DialogClickListener {
  private ImageView avatarView;
  /**
   * Request codes 0 to 4; this class starts only 0, 1 and 2, while 3 and 4 are matched only as
   * results in onActivityResult.
   */
  private final int typeCamera = 0;
  private final int typeGallery = 1;
  private final int typeCrop = 2;
  private final int typeSave = 3;
  private final int typeFinish = 4;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // RoundedBitmapDisplayer(200) draws loaded images with a 200 px corner radius, and results are
    // cached both in memory and on disk.
    imageOptions = new DisplayImageOptions.Builder().displayer(new RoundedBitmapDisplayer(200)).cacheInMemory(true).cacheOnDisk(true).build();
    setContentView(R.layout.act_setting);
    findViewById(R.id.back_btn).setOnClickListener(new SettingCloseClick(this));
    ((TextView) findViewById(R.id.title_tv)).setText(R.string.setting);
    avatarView = (ImageView) findViewById(R.id.avatar_img);
    // The bundled avatar is shown first, then replaced from the stored URL when one exists.
    avatarView.setImageDrawable(BitmapUtil.toRoundDrawable(getResources().getDrawable(R.drawable.avatar)));
    if (!StringUtil.isEmpty(LoginHelper.getAvatarUrl())) {
      loadImage(avatarView, LoginHelper.getAvatarUrl());
    }
    avatarView.setOnClickListener(new SettingMenuClick(this));
    ((TextView) findViewById(R.id.name_tv)).setText(LoginHelper.getUserName());
    findViewById(R.id.phone_item).setOnClickListener(new SettingModifyMobileClick(this));
    ((TextView) findViewById(R.id.phone_tv)).setText(LoginHelper.getMobile());
    findViewById(R.id.password_item).setOnClickListener(new SettingModifyPwdClick(this));
    findViewById(R.id.version_item).setOnClickListener(new SettingAboutClick(this));
    findViewById(R.id.suggestion_item).setOnClickListener(new SettingAboutCreditClick(this));
    findViewById(R.id.email_item).setOnClickListener(new SettingLogoutClick(this));
  }

  @Override public void onDialogClick(View v) {
    switch (v.getId()) {
      case R.id.tvFirst:
        // The camera writes the full image into the file from createPhotoFile, which is read back
        // later through getPhotoPath.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(FileUtil.createPhotoFile()));
        intent.putExtra("camerasensortype", 1);
        startActivityForResult(intent, typeCamera);
        break;
      case R.id.tvSecond:
        // Any image type can be picked; the result comes back as a content URI in the result data.
        Intent photoPicker = new Intent(Intent.ACTION_GET_CONTENT);
        photoPicker.setType("image/*");
        startActivityForResult(photoPicker, typeGallery);
        break;
      case R.id.tvSignUp:
        // Re-sends the current clip file without cropping again.
        uploadAvatarFile();
        break;
      default:
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cancelled or failed results fall through without action in every branch.
    if (requestCode == typeCamera) {
      if (resultCode == RESULT_OK) {
        // The camera returns no URI here, so the image is read from the photo file path.
        startCrop(Uri.fromFile(new File(FileUtil.getPhotoPath())));
      }
    } else if (requestCode == typeGallery) {
      if (resultCode == RESULT_OK) {
        // The picker's content URI is turned into a file path so the crop step always gets a file
        // URI.
        String path = FileUtil.getPathFromUri(data.getData());
        startCrop(Uri.fromFile(new File(path)));
      }
    } else if (requestCode == typeCrop) {
      if (resultCode == RESULT_OK) {
        Bundle extras = data.getExtras();
        if (extras != null) {
          // return-data was requested, so the cropped bitmap comes back in the data extra; it
          // serves only as a success check.
          Bitmap photo = extras.getParcelable("data");
          if (photo != null) {
            // The avatar is shown from the clip file the crop wrote, and that same file is then
            // uploaded.
            loadImage(avatarView, "file://" + FileUtil.getClipPath());
            uploadAvatarFile();
          } else {
            ToastUtil.showToast(R.string.pick_failed);
          }
        }
      }
    } else if (requestCode == typeSave) {
      if (resultCode == RESULT_OK) {
        ((TextView) findViewById(R.id.phone_tv)).setText(LoginHelper.getMobile());
      }
    } else if (requestCode == typeFinish) {
      if (resultCode == RESULT_OK) {
        // Passes RESULT_OK on to this screen's own caller and closes it.
        setResult(RESULT_OK);
        finish();
      }
    }
  }

  private void startCrop(Uri uri) {
    Intent intent = new Intent("com.android.camera.action.CROP");
    intent.setDataAndType(uri, "image/*");
    intent.putExtra("crop", "true");
    // The 10:11 aspect matches the 300 x 330 output size, since 300/10 = 330/11 = 30.
    intent.putExtra("aspectX", 10);
    intent.putExtra("aspectY", 11);
    intent.putExtra("outputX", 300);
    intent.putExtra("outputY", 330);
    intent.putExtra("scale", true);
    intent.putExtra("scaleUpIfNeeded", true);
    intent.putExtra("noFaceDetection", true);
    // The bitmap comes back in the result, and the image also goes to the clip file given as
    // EXTRA_OUTPUT; onActivityResult uses both.
    intent.putExtra("return-data", true);
    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(FileUtil.createClipFile()));
    intent.putExtra("outputFormat", "JPEG");
    startActivityForResult(intent, typeCrop);
  }

  private void uploadAvatarFile() {
    String path = FileUtil.getClipPath();
    // Nothing is sent when the clip path is empty or no file exists there.
    if (!StringUtil.isEmpty(path)) {
      File avatarFile = new File(path);
      if (avatarFile.exists()) {
        // The avatar stays disabled until onResult re-enables it, so a second tap cannot start
        // another upload while request 19 is pending.
        avatarView.setEnabled(false);
        Bundle bundle = new Bundle();
        // The File object itself travels in the bundle under key file.
        bundle.putSerializable("file", avatarFile);
        presenter.request(19, bundle);
      }
    }
  }

  @Override public final void onResult(int code, BaseResponse response) {
    // super.onResult runs first for every code, before request 19 is handled here.
    super.onResult(code, response);
    switch (code) {
      case 19:
        if (response.code == 0) {
          // Only a successful upload replaces the stored avatar URL and marks this screen's result
          // OK.
          LoginHelper.setAvatarUrl(((AvatarResponse) response).avatarUrl);
          setResult(RESULT_OK);
        } else {
          // The dialog is built with this activity as its listener, so its button clicks arrive in
          // onDialogClick.
          new ConfirmDialog(context, this).show();
        }
        // Runs for both outcomes so the avatar can be tapped again.
        avatarView.setEnabled(true);
        hideLoading();
        break;
      default:
    }
  }
}
