/*
 * Tests SettingActivity for a logged-in user, using the AccountSteps helpers open, text, root and
 * string. The avatar menu's camera and album choices are followed through a crop request to an
 * upload. The upload is checked by fetching the avatar URL the server serves. Activity results are
 * fed back with receiveResult, so the test stands in for the camera, the gallery, the crop and the
 * other screens. The remaining items open their screens or update the shown user data. The logout
 * and back items end the screen with different result codes.
 */
package com.elnovik.credit.activity;

import static com.elnovik.credit.ServerTestSupport.login;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Objects;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.elnovik.credit.R;
import com.elnovik.credit.ServerTestSupport;
import com.elnovik.credit.util.FileUtil;
import com.elnovik.credit.util.LoginHelper;

/** The settings screen, the avatar taken or picked, cropped and uploaded (request 19), log out. */
public class SettingTest extends AccountSteps {
	/**
	 * Rebuilt before every test, right after a fresh login.
	 */
	private SettingActivity screen;

	@Before
	public void openScreen() {
		login("u_setting", "abc12345");
		screen = open(SettingActivity.class);
	}

	/** Taps the item and checks the screen it starts; returns what it started. */
	private IntentForResult opens(Class<?> next, int item) {
		screen.findViewById(item).performClick();
		// Consumes the started request, so each call checks only what this item started.
		IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(next.getName(), started.intent.getComponent().getClassName());
		return started;
	}

	/** Taps the avatar and then an item of the menu it opens; returns what that started. */
	private IntentForResult pick(int item) {
		screen.findViewById(R.id.avatar_img).performClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		menu.findViewById(item).performClick();
		// The menu dismisses itself as soon as an item is chosen.
		assertFalse(menu.isShowing());
		return shadowOf(screen).getNextStartedActivityForResult();
	}

	/** The crop's answer: the picture under "data", and the clip written where the crop was told. */
	private static Intent cropped(byte[] clip) throws IOException {
		File file = new File(FileUtil.getClipPath());
		// The clip directory may not exist yet.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), clip);
		// The non-null bitmap under "data" marks the crop as successful; the upload sends the
		// file's bytes, which is why the served bytes are compared with clip and not with the
		// bitmap.
		return new Intent().putExtra("data", Bitmap.createBitmap(300, 330, Bitmap.Config.ARGB_8888));
	}

	/** Waits for the avatar URL LoginHelper keeps to change; the server serves the clip there. */
	private static void assertUploaded(String before, byte[] clip) throws IOException {
		// The upload is asynchronous, so this polls until the stored URL differs from the one read
		// before the crop answered.
		ServerTestSupport.await(() -> !Objects.equals(before, LoginHelper.getAvatarUrl()));
		try (InputStream in = new URL(LoginHelper.getAvatarUrl()).openStream()) {
			// The spare byte lets a longer response show up as a wrong count instead of passing
			// unnoticed.
			byte[] served = new byte[clip.length + 1];
			assertEquals(clip.length, in.read(served));
			assertArrayEquals(clip, java.util.Arrays.copyOf(served, clip.length));
		}
	}

	@Test
	public void takesCropsAndUploadsTheAvatar() throws IOException {
		IntentForResult camera = pick(R.id.tvFirst);
		// The first menu item asks the camera for a picture.
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// No data comes back because the camera writes to the photo path, so the crop is started
		// on FileUtil.getPhotoPath.
		shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
		IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		assertEquals(FileUtil.getPhotoPath(), crop.intent.getData().getPath());

		String before = LoginHelper.getAvatarUrl();
		byte[] clip = "a cropped avatar".getBytes();
		shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, cropped(clip));
		assertUploaded(before, clip);
		// After the upload the avatar is enabled again and the screen's result is RESULT_OK.
		assertTrue(screen.findViewById(R.id.avatar_img).isEnabled());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
	}

	@Test
	public void picksFromTheAlbumAndRetriesAFailedUpload() throws IOException {
		IntentForResult album = pick(R.id.tvSecond);
		assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
		assertEquals("image/*", album.intent.getType());
		// An empty temporary file stands for the picked image; only its path matters.
		File picked = File.createTempFile("picked", ".jpg");
		shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(picked.getPath(), crop.intent.getData().getPath());

		// A picture in the Downloads folder, which newer providers name by its path.
		ProviderInfo downloads = new ProviderInfo();
		downloads.authority = "com.android.providers.downloads.documents";
		downloads.packageName = "com.android.providers.downloads";
		downloads.name = "DownloadStorageProvider";
		shadowOf(screen.getPackageManager()).addOrUpdateProvider(downloads);
		shadowOf(screen.getPackageManager()).addIntentFilterForProvider(
				new ComponentName(downloads.packageName, downloads.name), new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
		// The provider registration makes DocumentsContract treat this as a document URI; the
		// "raw:" id carries the full path, which the crop must still receive as a plain file path.
		Uri document = DocumentsContract.buildDocumentUri(downloads.authority, "raw:" + picked.getPath());
		shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(document));
		crop = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(picked.getPath(), crop.intent.getData().getPath());

		// A crop without a picture.
		shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", (Parcelable) null));
		assertEquals(string(R.string.pick_failed), ShadowToast.getTextOfLatestToast());

		// The session ended: the upload is refused, the login screen opens and a dialog offers to
		// retry, which uploads once logged in again.
		ServerTestSupport.newClient();
		byte[] clip = "another avatar".getBytes();
		shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, cropped(clip));
		// Waits until the latest dialog is the one holding the retry button.
		ServerTestSupport.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvSignUp) != null);
		// The login screen is opened with the "code" extra set to true.
		assertTrue(shadowOf(screen).getNextStartedActivity().getBooleanExtra("code", false));
		login("u_setting", "abc12345");
		String before = LoginHelper.getAvatarUrl();
		// Retrying after the new login uploads the same clip again.
		ShadowDialog.getLatestDialog().findViewById(R.id.tvSignUp).performClick();
		assertUploaded(before, clip);
	}

	@Test
	public void showsTheUserAndOpensItsScreens() {
		assertEquals("u_setting", text(root(screen), R.id.name_tv));
		assertEquals("13900000705", text(root(screen), R.id.phone_tv));

		IntentForResult mobile = opens(ModifyMobileActivity.class, R.id.phone_item);
		LoginHelper.setMobile("13900000795");	// as ModifyMobileActivity does on success
		// A RESULT_OK from the mobile screen makes the settings screen read the phone number from
		// LoginHelper again.
		shadowOf(screen).receiveResult(mobile.intent, Activity.RESULT_OK, null);
		assertEquals("13900000795", text(root(screen), R.id.phone_tv));

		// These two items only open their screens; no result is fed back.
		opens(AboutActivity.class, R.id.version_item);
		opens(AboutCreditActivity.class, R.id.suggestion_item);

		// A changed password closes the settings too, with RESULT_OK.
		IntentForResult pwd = opens(ModifyPwdActivity.class, R.id.password_item);
		shadowOf(screen).receiveResult(pwd.intent, Activity.RESULT_OK, null);
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
	}

	@Test
	public void logsOutOrGoesBack() {
		// email_item logs out: it clears the login state and the stored mobile number, then
		// finishes with RESULT_OK.
		screen.findViewById(R.id.email_item).performClick();
		assertFalse(LoginHelper.isLoggedIn());
		assertEquals("", LoginHelper.getMobile());
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

		// A second screen, used to check the back button.
		SettingActivity other = open(SettingActivity.class);
		other.findViewById(R.id.back_btn).performClick();
		assertTrue(other.isFinishing());
		// Back finishes with RESULT_CANCELED, which lets callers tell it apart from logout or a
		// changed password.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
	}
}
