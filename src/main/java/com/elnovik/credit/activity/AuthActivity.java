/*
 * Builds an authorization QR code from intent extras and the logged-in user's code, encrypts the
 * joined string and renders it into an image view. The three extras are stored in fields first.
 * The QR pass then works on local copies, so the fields still hold the full URLs afterwards. A
 * preview link in the title bar and a sign control get their own listeners, and the sign listener
 * is attached even when encoding fails.
 */
package com.elnovik.credit.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnovik.credit.R;
import com.elnovik.credit.util.AesCrypto;
import com.elnovik.credit.util.ApiUrls;
import com.elnovik.credit.util.LoginHelper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public class AuthActivity extends BaseActivity {
	/**
	 * Side of the QR matrix in pixels: the image view scales the bitmap drawn from it, and several
	 * pixels per module keep the module edges sharp.
	 */
	private static final int QR_SIZE = 400;

	private TextView pdfLinkView;
	private ImageView qrImageView;
	String reportId;
	String reportUrl;
	String pdfUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_authorization);

		Intent it = getIntent();
		reportId = it.getStringExtra("reportid");
		reportUrl = it.getStringExtra("reporturl");
		pdfUrl = it.getStringExtra("pdfurl");

		View backView = findViewById(R.id.pagefinish);
		backView.setOnClickListener(new AuthCloseClick(this));
		TextView titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText(R.string.authorize_name);
		pdfLinkView = (TextView) findViewById(R.id.right_next);
		pdfLinkView.setVisibility(View.VISIBLE);
		pdfLinkView.setText(R.string.authorize_preview);
		pdfLinkView.setOnClickListener(new AuthPreviewClickListener(this));
		qrImageView = (ImageView) findViewById(R.id.imageView4);
		
		try {
			String reportId = this.reportId;
			String reportUrl = this.reportUrl;
			String pdfUrl = this.pdfUrl;
			// 二维码内容：用户编码|reportId|reportUrl|pdfUrl，两个地址各去掉服务器前缀（ApiUrls，扫码时补回），加密后生成
			String userCode=LoginHelper.getUserCode();
			// Each URL must be at least as long as its prefix; a shorter or null URL throws outside the catch
			// below and ends onCreate.
			reportUrl = reportUrl.substring(ApiUrls.reportUrl.length());
			pdfUrl = pdfUrl.substring(ApiUrls.pdfUrl.length());
			String content=userCode+"|"+reportId+"|"+reportUrl+"|"+pdfUrl;
			String code = AesCrypto.encrypt("YOUR_AES_KEY_16B", content);
			Hashtable<Object, String> codeHintType = new Hashtable<Object, String>();
			codeHintType.put(EncodeHintType.CHARACTER_SET, "utf-8");
			MultiFormatWriter writer = new MultiFormatWriter();
			
			// Width and height below come from the matrix rather than QR_SIZE, so the pixel array
			// always matches what the writer returned.
			BitMatrix matrix = writer.encode(code, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
			int width = matrix.getWidth();
			int height = matrix.getHeight();
			// Java zero-fills the array, and 0 in ARGB_8888 is fully transparent, so the unset
			// light modules let the view's background show through.
			int[] pixels = new int[width * height];
			for (int rowY = 0; rowY < height; rowY++) 
			{
				for (int columnX = 0; columnX < width; columnX++) {
					// 判断是否写入像素点
					if (matrix.get(columnX, rowY)) {
						// Row-major index: with width 400, the module at column 5 of row 2 lands
						// at 2*400+5 = 805.
						pixels[rowY * width + columnX] = Color.BLACK;
					}
				}
			}
			Bitmap qrImage = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);
			qrImage.setPixels(pixels, 0, width, 0, 0, width, height);
			qrImageView.setImageBitmap(qrImage);
		} catch (WriterException e) {
			
			// If encoding fails, the image view is left without a bitmap and onCreate carries on.
			e.printStackTrace();
		}
		View signView = findViewById(R.id.authorize_sign);
		signView.setOnClickListener(new AuthAboutClickListener(this));
	}
}
