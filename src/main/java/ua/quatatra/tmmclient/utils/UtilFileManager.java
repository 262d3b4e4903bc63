/*
 * Copies bundled assets into a fixed app data directory, deletes and appends to files, makes
 * timestamp names, and decodes images down to a pixel budget before re-encoding or masking them.
 * I/O failures in copying, appending, resizing and decoding are caught and sent to the UtilLog
 * built in the constructor, so callers see a null bitmap or an absent file rather than an
 * exception. getBitmap and getBitmapLite run the same two-pass decode with different budgets.
 * resizeImage re-encodes the result of getBitmap.
 */
package ua.quatatra.tmmclient.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UtilFileManager {

	private Context context;
	private UtilLog utilLog;
	private AssetManager assetManager;

	public UtilFileManager(Context context) {
		this.context = context;
		utilLog = new UtilLog(this.context);
	}

	/**
	 * Copies only when no file exists yet, so an existing copy is never overwritten. copied turns
	 * true only after the whole stream is written; on any failure the finally block deletes the
	 * target, so a half-written file cannot pass the exists check on a later call.
	 */
	public void copyFile(String nameFile) {

		File file = new File("/data/data/ua.quatatra.tmmclient/" + nameFile);

		if (!file.exists()) {

			if (this.assetManager == null) {
				assetManager = this.context.getAssets();
			}

			InputStream in = null;
			OutputStream out = null;
			boolean copied = false;

			try {

				in = assetManager.open(nameFile);
				File outFile = new File("/data/data/ua.quatatra.tmmclient/" + nameFile);
				out = new FileOutputStream(outFile);

				byte[] buffer = new byte[1024];
				int read;
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
				}
				copied = true;

			} catch (IOException e) {
				utilLog.myLogFlurry("CATCHED ","Не зміг скопіювати (1): " + nameFile + " AND /data/data/ua.quatatra.tmmclient/" + nameFile, e);
			} catch (Exception e) {
				utilLog.myLogFlurry("CATCHED ","Не зміг скопіювати (2): " + nameFile + " AND /data/data/ua.quatatra.tmmclient/" + nameFile, e);
			}  finally {
				try {
					if (out != null) {
						out.flush();
					}
					if (out != null) {
						out.close();
					}
					if (in != null) {
						in.close();
					}
				} catch (Exception e) {
					utilLog.myLogFlurry("CATCHED ","Не зміг скопіювати (3): " + nameFile + " AND /data/data/ua.quatatra.tmmclient/" + nameFile, e);
				}
				if (!copied) {
					file.delete();
				}

			}
		}
	}

	public void deleteFile(String nameFile) {

		File file = new File("/data/data/ua.quatatra.tmmclient/" + nameFile);

		if (file.exists()) {
			file.delete();
		}

	}

	/**
	 * Deletes only the folder's direct entries and keeps the folder; File.delete leaves a
	 * non-empty subdirectory in place without error.
	 */
	public void deleteFilesFromFolder(File folder) {

		if (folder.isDirectory()) {
			String[] filesInFolder = folder.list();

			for (int i = 0; i < filesInFolder.length; i++) {
				new File(folder, filesInFolder[i]).delete();
			}

		}
	}

	/**
	 * A failed create is logged and the append is still tried. Each call opens and closes its own
	 * writer in append mode, so the line and its separator are flushed when the call returns.
	 */
	public void appendLog(String strLine, String filePath) {

		File logFile = new File(filePath);
		if (!logFile.exists()) {
			try {
				logFile.createNewFile();
			} catch (IOException e) {
				utilLog.myLogFlurry("CATCHED ",filePath + " 1",e);
			}
		}
		try {
			// true to set append to file flag
			BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
			buf.append(strLine);
			buf.newLine();
			buf.close();
		} catch (IOException e) {
			utilLog.myLogFlurry("CATCHED ",filePath + " 2",e);
		}
	}

	// with the format of (yyyy_MM_dd_hh_mm_ss)
	public String createFileName() {
		long millis = System.currentTimeMillis();
		Date date = new Date(millis);
		// hh is the 12-hour clock hour with no AM/PM marker. Two calls in the same second return
		// the same name.
		String fileNameOut = new SimpleDateFormat("yyyy_MM_dd_hh_mm_ss").format(date);
		return fileNameOut;
	}

	/**
	 * The output size comes from getBitmap, so it is capped near 500,000 pixels; that bitmap is
	 * then re-encoded to outPath at quality 100.
	 */
	@SuppressWarnings("deprecation")
	public void resizeImage(String inPath, String outPath) {

		Bitmap myBitmap = getBitmap(inPath);

		BufferedOutputStream buffer = null;
		try {
			File myOutPutFile = new File(outPath);
			myOutPutFile.createNewFile();

			buffer = new BufferedOutputStream(new FileOutputStream(myOutPutFile));

			// With no dot, the whole path counts as the extension. Any extension other than png,
			// jpeg or jpg goes to CompressFormat.valueOf, which accepts only exact constant names
			// and otherwise throws into the catch.
			String extension = inPath.substring(inPath.lastIndexOf(".") + 1);

			Bitmap.CompressFormat bitmapCompressFormat;

			if (extension.toLowerCase().equals("png")) {
				bitmapCompressFormat = Bitmap.CompressFormat.PNG;
			} else if (extension.toLowerCase().equals("jpeg")) {
				bitmapCompressFormat = Bitmap.CompressFormat.JPEG;
			} else if (extension.toLowerCase().equals("jpg")) {
				bitmapCompressFormat = Bitmap.CompressFormat.JPEG;
			} else {
				bitmapCompressFormat = Bitmap.CompressFormat.valueOf(extension);
			}

			// A null bitmap from getBitmap throws here and is logged like any other failure.
			myBitmap.compress(bitmapCompressFormat, 100, buffer);
		} catch (Exception e) {
			utilLog.myLogFlurry("CATCHED ","Не зміг зберегти з: " + inPath + " в: " + outPath, e);
		} finally {
			try {
				if (buffer != null) {
					buffer.flush();
				}
				if (buffer != null) {
					buffer.close();
				}
			} catch (Exception e) {
				utilLog.myLogFlurry("CATCHED ","Не зміг зберегти з: " + inPath + " в: " + outPath, e);
			}
		}
	}

	// максимальна кількість пікселей
	public Bitmap getBitmap(String pathImg) {
		final int THUMBNAIL_SIZE = 500000;
		
		Bitmap bitmap;

		InputStream in;

		ContentResolver mCr = context.getContentResolver();

		Uri mImageCaptureUri = Uri.fromFile(new File(pathImg));

		int scale = 1;

		BitmapFactory.Options o;

		try {
			in = mCr.openInputStream(mImageCaptureUri);
			// Decoding bounds only fills outWidth and outHeight without allocating pixels; the
			// stream is reopened for the real decode because this pass consumes it.
			o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(in, null, o);
			in.close();
		} catch (IOException e) {
			utilLog.myLogFlurry("CATCHED ","помилка при зменшенні картинки",e);
			return null;
		}

		// узнаём во сколько раз нужно уменьшить картинку, чтоб она имел вес примерно ~thumbnailSize пикселей
		while ((o.outWidth * o.outHeight) * (1 / Math.pow(scale, 2)) > THUMBNAIL_SIZE) {
			scale++;
		}

		// scale is the smallest integer whose square brings the area under the budget: 4000x3000
		// is 12,000,000 pixels, /16 is 750,000 and /25 is 480,000, so scale is 5.
		utilLog.myLog("scale = " + scale + ", orig-width: " + o.outWidth + ", orig-height: " + o.outHeight);

		try {

			in = mCr.openInputStream(mImageCaptureUri);
			if (scale > 1) {
				BitmapFactory.Options scaleOptions = new BitmapFactory.Options();
				// Sampling with scale - 1 keeps the intermediate image above the budget so the
				// exact resize below only shrinks it; for 4000x3000 the sample size is 4, giving
				// 1000x750.
				scaleOptions.inSampleSize = scale - 1;
				Bitmap sampledBitmap = BitmapFactory.decodeStream(in, null, scaleOptions);
				if (sampledBitmap == null) {
					in.close();
					return null;
				}

				// расчитаем такую высоту и ширину, чтоб она была максимально приближена к нашему THUMBNAIL_SIZE
				int height = sampledBitmap.getHeight();
				int width = sampledBitmap.getWidth();
				utilLog.myLog("1th scale operation dimenions - width: " + width + ", height: " + height);

				// The formula keeps the sampled aspect ratio with x*y equal to the budget:
				// sqrt(500,000 / (1000/750)) gives y ≈ 612.4 and x ≈ 816.5, truncated to 816x612.
				double y = Math.sqrt(THUMBNAIL_SIZE / (((double) width) / height));
				double x = (y / height) * width;

				Bitmap scaledBitmap = Bitmap.createScaledBitmap(sampledBitmap, (int) x, (int) y, true);
				sampledBitmap.recycle();
				System.gc();
				bitmap = scaledBitmap;
			} else {
				bitmap = BitmapFactory.decodeStream(in);
			}
			in.close();
			if (bitmap == null) {
				return null;
			}

			utilLog.myLog("bitmap size - width: " + bitmap.getWidth() + ", height: " + bitmap.getHeight());

			return bitmap;
		} catch (IOException e) {
			utilLog.myLogFlurry("CATCHED ","помилка при зменшенні картинки",e);
			return null;
		}

	}
	// максимальна кількість пікселей
	public Bitmap getBitmapLite(String pathImg) {
		// The two passes match getBitmap with a 10,000-pixel budget: 1000x750 gives scale 9, since
		// 750,000/81 ≈ 9,259, and then sample size 8.
		final int THUMBNAIL_SIZE = 10000;
		
		Bitmap bitmap;
		
		InputStream in;
		
		ContentResolver mCr = context.getContentResolver();

		Uri mImageCaptureUri = Uri.fromFile(new File(pathImg));

		int scale = 1;

		BitmapFactory.Options o;

		try {
			in = mCr.openInputStream(mImageCaptureUri);
			o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(in, null, o);
			in.close();
		} catch (IOException e) {
			utilLog.myLogFlurry("CATCHED ","помилка при зменшенні картинки",e);
			return null;
		}

		// узнаём во сколько раз нужно уменьшить картинку, чтоб она имел вес примерно ~thumbnailSize пикселей
		while ((o.outWidth * o.outHeight) * (1 / Math.pow(scale, 2)) > THUMBNAIL_SIZE) {
			scale++;
		}

		utilLog.myLog("scale = " + scale + ", orig-width: " + o.outWidth + ", orig-height: " + o.outHeight);

		try {

			in = mCr.openInputStream(mImageCaptureUri);
			if (scale > 1) {
				BitmapFactory.Options scaleOptions = new BitmapFactory.Options();
				scaleOptions.inSampleSize = scale - 1;
				Bitmap sampledBitmap = BitmapFactory.decodeStream(in, null, scaleOptions);
				if (sampledBitmap == null) {
					in.close();
					return null;
				}

				// расчитаем такую высоту и ширину, чтоб она была максимально приближена к нашему THUMBNAIL_SIZE
				int height = sampledBitmap.getHeight();
				int width = sampledBitmap.getWidth();
				utilLog.myLog("1th scale operation dimenions - width: " + width + ", height: " + height);

				double y = Math.sqrt(THUMBNAIL_SIZE / (((double) width) / height));
				double x = (y / height) * width;

				Bitmap scaledBitmap = Bitmap.createScaledBitmap(sampledBitmap, (int) x, (int) y, true);
				sampledBitmap.recycle();
				System.gc();
				bitmap = scaledBitmap;
			} else {
				bitmap = BitmapFactory.decodeStream(in);
			}
			in.close();
			if (bitmap == null) {
				return null;
			}

			utilLog.myLog("bitmap size - width: " + bitmap.getWidth() + ", height: " + bitmap.getHeight());

			return bitmap;
		} catch (IOException e) {
			utilLog.myLogFlurry("CATCHED ","помилка при зменшенні картинки",e);
			return null;
		}

	}

	/**
	 * Returns a new ARGB_8888 bitmap and leaves the input unchanged. An opaque rounded rectangle
	 * with a 12-pixel radius is drawn on a transparent canvas. SRC_IN then keeps source pixels
	 * only where that shape has alpha, so the corners stay transparent and only the fill colour's
	 * alpha matters.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);
		final int roundPx = 12;

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}

}
