/*
 * Saves bitmaps as JPEG files and decodes them back, with file-existence checks. Saving requires
 * external storage that is mounted and writable, and it confirms the written file is not empty.
 * Loading decodes with a low-memory pixel format and returns null when the file cannot be opened.
 */
package com.lorvilix.coverscreen.icons;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapFiles {
	/**
	 * A null argument is ignored, and IOException from close is swallowed.
	 */
	private static void closeQuietly(Closeable closeable) {
		if (null != closeable)
			try {
				closeable.close();
			} catch (IOException e) {
			}
	}

	private static boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		}
		return false;
	}

	public static boolean fileExists(String localUrl) {
		return new File(localUrl).exists();
	}

	public static boolean fileExistsInDir(String baseDir, String name) {
		// The two strings are joined with no separator, so baseDir must end with one.
		return fileExists(baseDir + name);
	}

	private static boolean isExternalStorageReadOnly() {
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			return true;
		}
		return false;
	}

	/**
	 * Writes the bitmap as JPEG at quality 80 to baseDir + key, replacing any existing file. It
	 * returns false when storage is unmounted or read-only, the bitmap is null or the file is empty.
	 */
	public static boolean saveBitmap(String baseDir, String key,
			Bitmap userImage, long saveTime) {
		boolean result = false;
		FileOutputStream fos = null;
		FileInputStream fis = null;
		// If storage is unmounted or read-only, nothing is written and the method returns false.
		if (isExternalStorageMounted() && !isExternalStorageReadOnly()) {
			if (isExternalStorageMounted() && !isExternalStorageReadOnly()) {
				File baseFile = new File(baseDir);
				if (baseFile.exists()) {
					if (!baseFile.isDirectory())
						baseFile.mkdirs();
				} else {
					baseFile.mkdirs();
				}
			}
			// As in fileExistsInDir, baseDir must end with a separator.
			File file = new File(baseDir + key);
			if (userImage != null) {
				if (file.exists()) {
					file.delete();
				}
				try {
					file.createNewFile();
					fos = new FileOutputStream(file);

					userImage.compress(Bitmap.CompressFormat.JPEG, 80, fos);
					fos.flush();
					// The output stream is closed before the file is reopened for the size check.
					// closeQuietly in finally closes it again; a second close on a
					// FileOutputStream has no effect.
					fos.close();

					fis = new FileInputStream(file);

					// For a freshly opened file stream, available() gives the file length, which
					// is used here as the written size.
					int size = fis.available();
					// An empty file is deleted, and result stays false.
					if (size == 0) {
						if (file.exists())
							file.delete();
					}
					// A saveTime of zero or below keeps the write time as the modification time.
					if (saveTime > 0) {
						file.setLastModified(saveTime);
					}
					result = size != 0;
				} catch (IOException e) {
				} finally {
					closeQuietly(fos);
					closeQuietly(fis);
				}

			}
		}

		return result;
	}

	public static Bitmap loadBitmap(String fileName) {
		return decodeBitmap(fileName);
	}

	private static Bitmap decodeBitmap(String fileName) {
		Bitmap bm = null;

		BitmapFactory.Options options = new BitmapFactory.Options();
		// RGB_565 uses 2 bytes per pixel and drops alpha, halving memory compared with ARGB_8888.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(fileName);
			// decodeStream returns null for data it cannot decode. A missing file is caught below,
			// and bm stays null.
			bm = BitmapFactory.decodeStream(fis, null, options);
		} catch (FileNotFoundException e) {
		} finally {
			if (null != fis) {
				try {
					fis.close();
				} catch (IOException ignore) {
				}
			}
		}
		return bm;
	}
}
