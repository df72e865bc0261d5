/*
 * Defines the app's folders on external storage, creates them once when the class loads, and
 * builds timestamped files for captured photos and cropped clips. createPhotoFile and
 * createClipFile save the last path they built in static fields, and getPhotoPath and getClipPath
 * return those fields. A caller must therefore create a file before asking for its path.
 * getPathFromUri turns a picked document, content or file Uri into a filesystem path. When the
 * path is not part of the Uri itself, it queries the MediaStore data column.
 */
package com.elnovik.credit.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.elnovik.credit.MainApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class FileUtil {

	public static final String appDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "CreditPal";
	public static final String photoDir = appDir + File.separator + "photo";
	public static final String reportDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "信用报告";


	/**
	 * Set by createPhotoFile; null until the first call and overwritten by each later call.
	 */
	private static String photoName;
	private static String photoPath;

    private static String clipName;
    private static String clipPath;

	@SuppressLint("SimpleDateFormat")
	public static File createPhotoFile() {
		// Create an image file name

		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		// The timestamp has one-second resolution, so two calls within the same second build the
		// same path.
		photoName = "IMG_" + timeStamp + ".jpg";
		photoPath = photoDir + File.separator + photoName;
		// Only a File object is built; nothing is written to disk, and photoDir exists only if the
		// static block found storage mounted.
		return new File(photoPath);
	}
	
	private static String queryDataColumn(Context context, Uri uri,
			String selection, String[] selectionArgs) {
		Cursor cursor = null;
		String column = MediaStore.Images.Media.DATA;
		String[] projection = { column };
		try {
			ContentResolver contentResolver = context.getContentResolver();
			cursor = contentResolver.query(uri, projection, selection,
					selectionArgs, null);
			// A null cursor or an empty result gives null. The finally block closes the cursor on
			// every path, including when getColumnIndexOrThrow throws.
			if (cursor != null) {
				if (!cursor.moveToFirst()) {
					return null;
				}

				int columnIndex = cursor.getColumnIndexOrThrow(column);
				return cursor.getString(columnIndex);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	public static String getPathFromUri(Uri uri) {
		Context context = MainApplication.getInstance();
		// Document Uris exist from KitKat on. Older systems and non-document Uris go to the scheme
		// checks below.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				&& DocumentsContract.isDocumentUri(context, uri)) {
			String authority = uri.getAuthority();
			if ("com.android.externalstorage.documents".equals(authority)) {
				String id = DocumentsContract.getDocumentId(uri);
				String[] splits = id.split(":");
				String type = splits[0];
				// Only the primary volume is mapped: an id of primary:DCIM/a.jpg becomes the
				// external storage root followed by /DCIM/a.jpg. Ids for other volumes fall
				// through to the final return null.
				if ("primary".equalsIgnoreCase(type)) {
					return Environment.getExternalStorageDirectory() + "/"
							+ splits[1];
				}
			} else if ("com.android.providers.downloads.documents"
					.equals(authority)) {
				String id = DocumentsContract.getDocumentId(uri);
				// Newer providers give "raw:" and the file's path, or "msf:" and a media id.
				if (id.startsWith("raw:")) {
					return id.substring(4);
				} else if (id.startsWith("msf:")) {
					return queryDataColumn(context, MediaStore.Files.getContentUri("external"),
							MediaStore.Files.FileColumns._ID + "=?", new String[] { id.substring(4) });
				}
				// Any remaining download id is expected to be a number. A non-numeric id makes
				// Long.valueOf throw NumberFormatException to the caller.
				Uri contentUri = ContentUris.withAppendedId(
						Uri.parse("content://downloads/public_downloads"),
						Long.valueOf(id));
				return queryDataColumn(context, contentUri, null, null);
			} else if ("com.android.providers.media.documents".equals(authority)) {
				String id = DocumentsContract.getDocumentId(uri);
				String[] splits = id.split(":");
				String type = splits[0];

				Uri contentUri = null;
				if ("image".equals(type)) {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if ("video".equals(type)) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if ("audio".equals(type)) {
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}

				// _ID has the same column name in the image, video and audio tables, so one
				// selection serves all three.
				String selection = MediaStore.Images.Media._ID + "=?";
				String[] selectionArgs = new String[] { splits[1] };

				return queryDataColumn(context, contentUri, selection,
						selectionArgs);
			}
		} else if ("content".equalsIgnoreCase(uri.getScheme())) {
			// A content Uri that is not a document Uri is queried directly for its data column.
			return queryDataColumn(context, uri, null, null);
		} else if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}

		return null;
	}

	public static String getPhotoPath() {
		return photoPath;
	}

	static {
		// Runs once, when the class is first used. The folders are created only if external
		// storage is mounted; otherwise the path constants still hold their values, but the
		// folders may not exist.
		String state = Environment.getExternalStorageState();
		if ("mounted".equals(state)) {
			File file = new File(appDir);
			if (!file.exists()) {
				file.mkdirs();
			}
			file = new File(photoDir);
			if (!file.exists()) {
				file.mkdirs();
			}
			file = new File(reportDir);
			if (!file.exists()) {
				file.mkdirs();
			}
		}
	}

	@SuppressLint("SimpleDateFormat")
	public static File createClipFile() {
		// Uses the same one-second timestamp rule as createPhotoFile, so clips made within one
		// second share a path.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		clipName = "CLIP_" + timeStamp + ".jpg";
		clipPath = photoDir + File.separator + clipName;
		return new File(clipPath);
	}

    public static String getClipPath() {
        return clipPath;
    }
}
