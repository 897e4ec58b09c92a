/*
 * Renders identity-card images from an IDCardInfo by drawing its fields and a head photo onto
 * template bitmaps loaded from the app's assets, and also provides helpers that downscale and
 * re-compress images. ShowBmp dispatches on the certificate type: "J" goes to ShowHKBmp, "I" goes
 * to ShowForeignerBmp, and any other type uses its own resident-card layout. Each renderer writes
 * the front to idcardF.bmp and the back to idcardB.bmp under BmpPath, as JPEG data despite the
 * extension. It then stacks front over back with compositeImages(Bitmap, Bitmap) and may save the
 * result as <name>.bmp through fileInFolder. All layout coordinates are given in a 329×210
 * reference space and scaled to the template's real size. getimage, compressScale and
 * compressImage form a chain: sample-size decoding first, then JPEG quality reduction.
 */
package com.milatro.bluetooth;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GetImg {

	/**
	 * Shared formatter for the path overload of compositeImages, which uses it for both the
	 * caption text and the output file name; the three renderers declare a local df that shadows
	 * it.
	 */
	static SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式

	/**
	 * Decodes the fixed file wltlib/zp.bmp under the external storage root and writes it to path
	 * str as PNG, removing any existing file first. Every exception is printed and swallowed, so
	 * the caller gets no signal that the copy failed.
	 */
	public static void saveMyBitmap(String  str) {
		Bitmap mBitmap;

		try {
			String xpath = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/wltlib/zp.bmp";
			FileInputStream fileinput = new FileInputStream(xpath);
			mBitmap = BitmapFactory.decodeStream(fileinput);
			fileinput.close(); // 关闭图片输入流
			File f = new File(str);
			if (f.exists()) {
				f.delete();
			}
			FileOutputStream fOut = new FileOutputStream(f);
			mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			fOut.flush();
			fOut.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 将两张图片合成一张
	 * 
	 * @return 合成后的Bitmap
	 */
	public static Bitmap compositeImages(Bitmap srcBitmap, Bitmap dstBitmap) {
		// 生成一张空白bitmap，用来合成两张图片
		Bitmap bmp = Bitmap.createBitmap(srcBitmap.getWidth(),
				srcBitmap.getHeight() + dstBitmap.getHeight(),
				srcBitmap.getConfig());

		// The canvas is as wide as srcBitmap and as tall as both images together; any part of
		// dstBitmap wider than srcBitmap falls outside it.
		Paint paint = new Paint();
		Canvas canvas = new Canvas(bmp);
		canvas.drawBitmap(srcBitmap, 0, 0, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
		// dst starts one row below src, leaving row srcHeight untouched. For example, with two
		// 100-row images the canvas has rows 0–199, src fills 0–99, and dst is placed from row
		// 101.
		canvas.drawBitmap(dstBitmap, 0, srcBitmap.getHeight() + 1, paint);
		return bmp;
	}

	/**
	 * 重载一个方法，传入绝对路径，直接合成一张图之后，并保存到手机中
	 * 
	 * @param path1
	 *            第一张
	 * @param path2
	 *            第二张
	 * @param Outpath
	 *            输出路径
	 */
	public static Bitmap compositeImages(String path1, String path2,
			String Outpath) {
		// Stays null when path1 cannot be opened or read, and that null is what the caller
		// receives.
		Bitmap bmp = null;
		try {
			// The first image is decoded at full size; the second goes through getimage, so it
			// arrives downscaled and quality-compressed.
			FileInputStream fileinput = new FileInputStream(path1);
			Bitmap Bitmap1 = BitmapFactory.decodeStream(fileinput);
			fileinput.close(); // 关闭图片输入流

			Bitmap Bitmap2 = getimage(path2);
			// 生成一张空白bitmap，用来合成两张图片
			bmp = Bitmap.createBitmap(Bitmap1.getWidth(),
					(Bitmap1.getHeight() + Bitmap2.getHeight() + 50),
					Bitmap1.getConfig());
			Paint paint = new Paint();

			Canvas canvas = new Canvas(bmp);
			canvas.drawBitmap(Bitmap1, 0, 0, paint);
			// num counts caption lines, and each baseline is Bitmap1 height + num × 13. With a
			// 300-row Bitmap1 the four lines sit at 313, 326, 339 and 352; num ends at 4, so
			// Bitmap2 is drawn from row 300 + 52 + 6 = 358.
			int num = 1;
			// The colour starts with alpha 0, but setAlpha(255) below replaces only the alpha, so
			// the text is drawn opaque black.
			int bsC = Color.argb(0, 0, 0, 0);
			int width = 13;
			Paint Fp = new Paint(Paint.ANTI_ALIAS_FLAG);
			Fp.setTextAlign(Align.LEFT);
			Fp.setColor(bsC);
			Fp.setAntiAlias(true);
			Fp.setDither(true);
			Fp.setAlpha(255);
			Fp.setStyle(Paint.Style.FILL);
			Fp.setTextSize(width);
			Date date = new Date();// 获取当前时间
			// The current time becomes both the first caption line and the output file name below.
			String Strtext = df.format(date);
			canvas.drawText("进入时间：" + Strtext, 0, Bitmap1.getHeight() + num
					* width, Fp);
			num += 1;// 第一行(由于第一行是日期,可以先写上时间)
			String linetext = "进入类型：进入";
			String linetext1 = "车牌号：";
			String linetext2 = "上报状态：未上报";
			canvas.drawText(linetext, 0, Bitmap1.getHeight() + num * width, Fp);
			num += 1;
			canvas.drawText(linetext1, 0, Bitmap1.getHeight() + num * width, Fp);
			num += 1;
			canvas.drawText(linetext2, 0, Bitmap1.getHeight() + num * width, Fp);

			Fp.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
			canvas.drawBitmap(Bitmap2, 0, Bitmap1.getHeight() + num * width
					+ 6, Fp);// 合成
			OutputStream Bos = null;
			try {
				// The file name comes from the second-resolution timestamp, so two calls within
				// the same second write to the same file. A FileNotFoundException is ignored
				// silently, and in every case the composed bitmap is still returned.
				File BdestFile = new File(Outpath + "/" + Strtext + ".bmp");
				BdestFile.createNewFile();
				Bos = new FileOutputStream(BdestFile);
				bmp.compress(Bitmap.CompressFormat.JPEG, 100, Bos);
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (Bos != null) {
						Bos.flush();
						Bos.close();
					}
				} catch (IOException e) {
				}
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bmp;
	}

	// decodes a template from the assets and closes its stream
	private static Bitmap decodeAsset(Context context, String name)
			throws IOException {
		// The finally block closes the asset stream even when decoding throws; the decoded bitmap
		// is returned without any null check.
		InputStream in = context.getResources().getAssets().open(name);
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}

	/**
	 * Resident-card layout. m_nSelectType 0 returns the front and 1 returns the back, each decoded
	 * again from the saved JPEG files; any other value returns front stacked over back, which is
	 * also saved as <trimmed name>.bmp. Failures while writing or reading the two side files are
	 * thrown to the caller as IOException.
	 */
	public static Bitmap ShowBmp(IDCardInfo m_IDCardInfo, Context context,
			int m_nSelectType, String BmpPath, Bitmap Bmphead)
			throws IOException {
		Paint mPaint = new Paint();

		// 判断是否是港澳通行证
		if ("J".equals(m_IDCardInfo.getcertType())) {
			return ShowHKBmp(m_IDCardInfo, context, m_nSelectType, BmpPath,
					Bmphead);

		}
		if ("I".equals(m_IDCardInfo.getcertType())) {
			return ShowForeignerBmp(m_IDCardInfo, context, m_nSelectType,
					BmpPath, Bmphead);

		}
		// A name of exactly "1" produces no image at all, and nothing is written to disk.
		if ("1".equals(m_IDCardInfo.getPeopleName())) { // 姓名为1时不生成图片
			return null;
		}
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		// 正面贴图
		Bitmap bmpF = null;
		
			bmpF = decodeAsset(context, "f.bmp");
		
		int FcvWidth = bmpF.getWidth();
		int FcvHeight = bmpF.getHeight();
		// The front canvas is RGB_565 and has no alpha channel; the back canvas below is
		// ARGB_8888.
		Bitmap newbmpF = Bitmap.createBitmap(FcvWidth, FcvHeight,
				Bitmap.Config.RGB_565);
		float FontMultf = 1.0f;
	
		// 152341 is 329² + 210², so the square root is the ratio of the template's diagonal to the
		// reference diagonal. For a 658×420 template: FontMultf = 4, FontMultf1 = 2, so 13-point
		// text becomes 26, and xMultF = yMultF = 2.
		FontMultf = (FcvHeight * FcvHeight + FcvWidth * FcvWidth) / 152341.0f;
		float FontMultf1 = (float) Math.sqrt(FontMultf);
		float xMultF = (float) FcvWidth / 329.0f;
		float yMultF = (float) FcvHeight / 210.0f;
		Canvas Fcv = new Canvas(newbmpF);
		Fcv.drawBitmap(bmpF, 0, 0, mPaint);
		// 定义一个Paint对象
		int bsC = Color.argb(0, 71, 95, 155);
		// The label colour has alpha 0 in argb, but setAlpha(255) below makes it opaque
		// (71,95,155). The labels are drawn in that colour, and the paint switches to black for
		// the card data.
		Paint Fp = new Paint(Paint.ANTI_ALIAS_FLAG);
		Fp.setTextAlign(Align.LEFT);
		Fp.setColor(bsC);
		Fp.setAntiAlias(true);
		Fp.setDither(true);
		Fp.setAlpha(255);
		Fp.setStyle(Paint.Style.FILL);
		Fp.setTextSize(13 * FontMultf1);// 设置字体大小
		// 打印固定照片上的文字
		Fcv.drawText("姓  名", 23 * xMultF, 39 * yMultF, Fp);
		Fcv.drawText("性  别", 23 * xMultF, 66 * yMultF, Fp);
		Fcv.drawText("民  族", 98 * xMultF, 66 * yMultF, Fp);
		Fcv.drawText("出  生", 23 * xMultF, 92 * yMultF, Fp);
		Fcv.drawText("年", 98 * xMultF, 92 * yMultF, Fp);
		Fcv.drawText("月", 131 * xMultF, 92 * yMultF, Fp);
		Fcv.drawText("日", 165 * xMultF, 92 * yMultF, Fp);
		Fcv.drawText("住  址", 23 * xMultF, 115 * yMultF, Fp);
		Fcv.drawText("公民身份号码", 23 * xMultF, 184 * yMultF, Fp);
		// 打印问问信息上的内容(姓名，性别)
		Fp.setColor(Color.BLACK);
		Fp.setTextSize(14 * FontMultf1);
		Fcv.drawText(m_IDCardInfo.getPeopleName(), 66 * xMultF, 38 * yMultF, Fp);
		Fp.setTextSize(13 * FontMultf1);
		// 性别
		Fcv.drawText(m_IDCardInfo.getSex(), 66 * xMultF, 65 * yMultF, Fp);
		// 民族
		Fcv.drawText(m_IDCardInfo.getPeople(), 138 * xMultF, 65 * yMultF, Fp);
		// 输出出生日期
		String str = df.format(m_IDCardInfo.getBirthDay());
		// The birth date is formatted as yyyyMMdd, and the year is characters 0–3. For a
		// leading-zero month or day, only the second digit is drawn, 3 reference units further
		// right. Example 19850307: month "3" at x 119 and day "7" at x 153. Example 19851125: "11"
		// at x 116 and "25" at x 150.
		Fcv.drawText(str.substring(0, 4), 66 * xMultF, 92 * yMultF, Fp);
		// 输出月
		if (str.substring(4, 5).endsWith("0")) {
			Fcv.drawText(str.substring(5, 6), 119 * xMultF, 92 * yMultF, Fp);
		} else {
			Fcv.drawText(str.substring(4, 6), 116 * xMultF, 92 * yMultF, Fp);
		}
		// 输出日
		if (str.substring(6, 7).endsWith("0")) {
			Fcv.drawText(str.substring(7, 8), 153 * xMultF, 92 * yMultF, Fp);
		} else {
			Fcv.drawText(str.substring(6, 8), 150 * xMultF, 92 * yMultF, Fp);
		}
		// 得到地址
		String straddr = m_IDCardInfo.getAddr();
		String addrLine1 = "";
		String addrLine2 = "";
		String addrLine3 = "";
		double AddLenth = 0;
		for (int j = 0; j < straddr.length(); j++) {
			if (Character.isDigit(straddr.charAt(j))) {
				AddLenth = AddLenth + 0.5;
			} else {
				AddLenth = AddLenth + 1;
			}

			if (AddLenth <= 11) {
				addrLine1 = addrLine1 + straddr.charAt(j);
			} else if (AddLenth <= 22) {
				addrLine2 = addrLine2 + straddr.charAt(j);
			} else {
				addrLine3 = addrLine3 + straddr.charAt(j);
			}
		}
		Fcv.drawText(addrLine1, 66 * xMultF, 115 * yMultF, Fp);
		Fcv.drawText(addrLine2, 66 * xMultF, 137 * yMultF, Fp);
		Fcv.drawText(addrLine3, 66 * xMultF, 157 * yMultF, Fp);
		// 设置身份证号码的内容
		Fp.setTextSize(14 * FontMultf1);
		// The ID number is drawn bold and stretched to 1.2× width; these paint settings stay on Fp
		// until the reset before the back side.
		Fp.setTypeface(Typeface.DEFAULT_BOLD);
		Fp.setStrokeWidth(3);
		Fp.setTextScaleX(1.2f);
		Fcv.drawText(m_IDCardInfo.getIDCard(), 115 * xMultF, 183 * yMultF, Fp);
		// 保存
		Fcv.save(Canvas.ALL_SAVE_FLAG);
		Fcv.restore();
		Matrix matrix = new Matrix();
		matrix.postScale(xMultF, yMultF);
		// The photo pixel at (5,5) is taken as the background colour; getPixel throws if Bmphead
		// is smaller than 6×6.
		int colorflage = Bmphead.getPixel(5, 5);
		Paint phead = new Paint(); // 照片画笔
		int i; // 循环用
		int j;
		// Copies the photo point by point, skipping any pixel exactly equal to the background
		// sample, and leaves out the photo's last 3 rows. Only the offset (211,31) is scaled, so
		// the photo keeps its own pixel size on the card.
		for (i = 0; i < Bmphead.getWidth(); i++) {
			for (j = 0; j < Bmphead.getHeight() - 3; j++) {
				if (Bmphead.getPixel(i, j) != colorflage) {
					phead.setColor(Bmphead.getPixel(i, j));
					Fcv.drawPoint(i + 211 * xMultF, j + 31 * yMultF, phead);
				}
			}
		}
		phead.reset();
		Fcv.save(Canvas.ALL_SAVE_FLAG);
		Fcv.restore();
		// 保存正面图片
		OutputStream Fos = null;
		try {
			// createNewFile does nothing if the file exists, and FileOutputStream then truncates
			// it, so the previous front is overwritten. Write errors are rethrown, and only errors
			// from flush and close are swallowed.
			File FdestFile = new File(BmpPath + "/idcardF.bmp");
			FdestFile.createNewFile();
			Fos = new FileOutputStream(FdestFile);
			newbmpF.compress(Bitmap.CompressFormat.JPEG, 100, Fos);
		} catch (FileNotFoundException e2) {
			throw e2;
		} catch (IOException e2) {
			throw e2;
		} finally {
			try {
				if (Fos != null) {
					Fos.flush();
					Fos.close();
				}
			} catch (IOException e) {
			}
		}
		// 反面贴图
		Bitmap bmpB = decodeAsset(context, "b.bmp");
		// The back scale factors are recomputed from bmpF, the front template, so the back text is
		// placed as if the back template had the front's size.
		Bitmap newbmpB = Bitmap.createBitmap(bmpB.getWidth(), bmpB.getHeight(),
				Bitmap.Config.ARGB_8888);
		FcvWidth = bmpF.getWidth();
		FcvHeight = bmpF.getHeight();
		float FontMultB = (FcvWidth * FcvWidth + FcvHeight * FcvHeight) / 152341.0f;
		float FontMultB1 = (float) Math.sqrt(FontMultB);
		float xMultB = (float) FcvWidth / 329.0f;
		float yMultB = (float) FcvHeight / 210.0f;
		Canvas Bcv = new Canvas(newbmpB);
		Bcv.drawBitmap(bmpB, 0, 0, mPaint);
		// reset clears the bold typeface, stretch and stroke left from the ID number, so the back
		// is set up again from defaults.
		Fp.reset();// 重置
		Fp.setTextAlign(Align.LEFT);
		Fp.setColor(Color.BLACK);
		Fp.setAntiAlias(true);
		Fp.setDither(true);
		Fp.setAlpha(255);
		Fp.setStyle(Paint.Style.FILL);
		Fp.setTextSize(13 * FontMultB1);// 设置字体大小

		Fp.setTypeface(Typeface.DEFAULT_BOLD);
		// 打印签发机关
		Bcv.drawText("签发机关", 68 * xMultB, 169 * yMultB, Fp);
		// 生效日期
		Bcv.drawText("有效期限", 68 * xMultB, 193 * yMultB, Fp);
		// 以下的是真正有用数据
		Fp.setTypeface(Typeface.DEFAULT);
		// From here on, the data is drawn in the regular typeface and the labels above in bold;
		// the validity dates are joined with "-" exactly as stored.
		Bcv.drawText(m_IDCardInfo.getDepartment(), 130 * xMultB, 169 * yMultB,
				Fp);
		// 生效日期
		String tmpstr = m_IDCardInfo.getStrartDate() + "-"
				+ m_IDCardInfo.getEndDate();
		Bcv.drawText(tmpstr, 130 * xMultB, 193 * yMultB, Fp);

		// 保存
		Bcv.save(Canvas.ALL_SAVE_FLAG);
		Bcv.restore();

		// 保存反面图片
		OutputStream BBos = null;
		try {
			File BdestFile = new File(BmpPath + "/idcardB.bmp");
			BdestFile.createNewFile();
			BBos = new FileOutputStream(BdestFile);
			newbmpB.compress(Bitmap.CompressFormat.JPEG, 100, BBos);
		} catch (FileNotFoundException e2) {
			throw e2;
		} catch (IOException e2) {
			throw e2;
		} finally {
			try {
				if (BBos != null) {
					BBos.flush();
					BBos.close();
				}
			} catch (IOException e) {
			}
		}
		// 读取正面图片
		FileInputStream Ffileinput = null;
		try {
			Ffileinput = new FileInputStream(BmpPath + "/idcardF.bmp");
		} catch (FileNotFoundException e) {

			throw e;
		}
		Bitmap Bitmap1 = BitmapFactory.decodeStream(Ffileinput);

		Ffileinput.close();
		// This return happens after idcardB.bmp has already been written, so both side files exist
		// even for a front-only request.
		if (m_nSelectType == 0) { // 正面
			return Bitmap1;
		}
		// 得到反面的BMP
		FileInputStream BBfileinput = null;
		try {
			BBfileinput = new FileInputStream(BmpPath + "/idcardB.bmp");
		} catch (FileNotFoundException e) {

			throw e;
		}
		Bitmap bmpBB = BitmapFactory.decodeStream(BBfileinput);

		BBfileinput.close();
		if (m_nSelectType == 1) { // 反面
			return bmpBB;
		}

		Bitmap newbmp;

		newbmp = compositeImages(Bitmap1, bmpBB);

		// The name is trimmed before it becomes a file name. fileInFolder rejects a name that
		// resolves outside BmpPath with FileNotFoundException, which is caught below, and the
		// image is returned unsaved.
		String name = m_IDCardInfo.getPeopleName().trim();

		OutputStream Dos = null;
		try {
			File BdestFile = fileInFolder(BmpPath, name + ".bmp");
			BdestFile.createNewFile();
			Dos = new FileOutputStream(BdestFile);
			newbmp.compress(Bitmap.CompressFormat.JPEG, 100, Dos);

		} catch (FileNotFoundException e) {
			return newbmp;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (Dos != null) {
					Dos.flush();
					Dos.close();
				}
			} catch (IOException e) {
			}

		}
		return newbmp;
	}

	/**
	 * Used for certificate type "J". Same flow as the resident layout, but the front template
	 * draws no labels, the name is 12-point, and no ethnicity is drawn. Here the combined image is
	 * always returned, and it is saved only when m_nSelectType is 1.
	 */
	public static Bitmap ShowHKBmp(IDCardInfo m_IDCardInfo, Context context,
			int m_nSelectType, String BmpPath, Bitmap Bmphead)
			throws IOException {
		Paint mPaint = new Paint();

		if ("1".equals(m_IDCardInfo.getPeopleName())) { // 姓名为1时不生成图片
			return null;
		}
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		// 正面贴图
		Bitmap bmpF = decodeAsset(context, "HKZ.bmp");
		int FcvWidth = bmpF.getWidth();
		int FcvHeight = bmpF.getHeight();
		Bitmap newbmpF = Bitmap.createBitmap(FcvWidth, FcvHeight,
				Bitmap.Config.RGB_565);
		float FontMultf = 1.0f;

		FontMultf = (FcvHeight * FcvHeight + FcvWidth * FcvWidth) / 152341.0f;
		float FontMultf1 = (float) Math.sqrt(FontMultf);
		float xMultF = (float) FcvWidth / 329.0f;
		float yMultF = (float) FcvHeight / 210.0f;
		Canvas Fcv = new Canvas(newbmpF);
		Fcv.drawBitmap(bmpF, 0, 0, mPaint);
		// 定义一个Paint对象
		int bsC = Color.argb(0, 71, 95, 155);
		Paint Fp = new Paint(Paint.ANTI_ALIAS_FLAG);
		Fp.setTextAlign(Align.LEFT);
		Fp.setColor(bsC);
		Fp.setAntiAlias(true);
		Fp.setDither(true);
		Fp.setAlpha(255);
		Fp.setStyle(Paint.Style.FILL);
		Fp.setTextSize(13 * FontMultf1);// 设置字体大小
		// 打印问问信息上的内容(姓名，性别)
		Fp.setColor(Color.BLACK);
		Fp.setTextSize(12 * FontMultf1);
		Fcv.drawText(m_IDCardInfo.getPeopleName(), 66 * xMultF, 42 * yMultF,
				Fp);
		// 性别
		Fcv.drawText(m_IDCardInfo.getSex(), 66 * xMultF, 66 * yMultF, Fp);
		// 输出出生日期
		String str = df.format(m_IDCardInfo.getBirthDay());
		Fcv.drawText(str.substring(0, 4), 66 * xMultF, 92 * yMultF, Fp);
		// 输出月
		if (str.substring(4, 5).endsWith("0")) {
			Fcv.drawText(str.substring(5, 6), 119 * xMultF, 92 * yMultF, Fp);
		} else {
			Fcv.drawText(str.substring(4, 6), 116 * xMultF, 92 * yMultF, Fp);
		}
		// 输出日
		if (str.substring(6, 7).endsWith("0")) {
			// The day columns sit at 149/146, four units left of the resident layout's 153/150.
			Fcv.drawText(str.substring(7, 8), 149 * xMultF, 92 * yMultF, Fp);
		} else {
			Fcv.drawText(str.substring(6, 8), 146 * xMultF, 92 * yMultF, Fp);
		}
		// 得到地址
		String straddr = m_IDCardInfo.getAddr();
		String addrLine1 = "";
		String addrLine2 = "";
		String addrLine3 = "";
		double AddLenth = 0;
		for (int j = 0; j < straddr.length(); j++) {
			if (Character.isDigit(straddr.charAt(j))) {
				AddLenth = AddLenth + 0.5;
			} else {
				AddLenth = AddLenth + 1;
			}

			if (AddLenth <= 11) {
				addrLine1 = addrLine1 + straddr.charAt(j);
			} else if (AddLenth <= 22) {
				addrLine2 = addrLine2 + straddr.charAt(j);
			} else {
				addrLine3 = addrLine3 + straddr.charAt(j);
			}
		}
		Fcv.drawText(addrLine1, 66 * xMultF, 115 * yMultF, Fp);
		Fcv.drawText(addrLine2, 66 * xMultF, 137 * yMultF, Fp);
		Fcv.drawText(addrLine3, 66 * xMultF, 157 * yMultF, Fp);
		// 设置身份证号码的内容
		Fp.setTextSize(14 * FontMultf1);
		Fp.setTypeface(Typeface.DEFAULT_BOLD);
		Fp.setStrokeWidth(3);
		Fp.setTextScaleX(1.2f);
		Fcv.drawText(m_IDCardInfo.getIDCard(), 115 * xMultF, 183 * yMultF, Fp);
		// 保存
		Fcv.save(Canvas.ALL_SAVE_FLAG);
		Fcv.restore();
		Matrix matrix = new Matrix();
		matrix.postScale(xMultF, yMultF);
		Paint phead = new Paint(); // 照片画笔
		int i, j, colorflage, R, G, B; // 循环用
		// A pixel is skipped as background only when all three channels exceed 236. For example,
		// (240,240,240) is skipped, while (240,240,200) is drawn because blue is at most 236.
		for (i = 0; i < Bmphead.getWidth(); i++) {
			for (j = 0; j < Bmphead.getHeight() - 3; j++) {
				colorflage = Bmphead.getPixel(i, j);
				int m_Alpha = Color.alpha(colorflage);
				R = Color.red(colorflage);
				G = Color.green(colorflage);
				B = Color.blue(colorflage);
				// 跳过接近白色的背景像素
				if ((R <= 236) || (G <= 236) || (B <= 236)) {
					phead.setColor(Bmphead.getPixel(i, j));
					Fcv.drawPoint(i + 211 * xMultF, j + 31 * yMultF, phead);
				}
			}
		}
		phead.reset();
		Fcv.save(Canvas.ALL_SAVE_FLAG);
		Fcv.restore();
		// 保存正面图片
		OutputStream Fos = null;
		try {
			File FdestFile = new File(BmpPath + "/idcardF.bmp");
			FdestFile.createNewFile();
			Fos = new FileOutputStream(FdestFile);
			newbmpF.compress(Bitmap.CompressFormat.JPEG, 100, Fos);
		} catch (FileNotFoundException e2) {
			throw e2;
		} catch (IOException e2) {
			throw e2;
		} finally {
			try {
				if (Fos != null) {
					Fos.flush();
					Fos.close();
				}
			} catch (IOException e) {
			}
		}
		// 反面贴图
		String tmpID = m_IDCardInfo.getIDCard();
		String DTFile = "HKB.bmp";
		// An ID starting with "8300" selects the TWB.bmp back template, and any other prefix
		// selects HKB.bmp. substring(0, 4) throws for an ID shorter than four chars.
		if ("8300".equals(tmpID.substring(0, 4))) {
			DTFile = "TWB.bmp";
		}
		
		Bitmap bmpB = decodeAsset(context, DTFile);
		Bitmap newbmpB = Bitmap.createBitmap(bmpB.getWidth(), bmpB.getHeight(),
				Bitmap.Config.ARGB_8888);
		FcvWidth = bmpF.getWidth();
		FcvHeight = bmpF.getHeight();
		float FontMultB = (FcvWidth * FcvWidth + FcvHeight * FcvHeight) / 152341.0f;
		float FontMultB1 = (float) Math.sqrt(FontMultB);
		float xMultB = (float) FcvWidth / 329.0f;
		float yMultB = (float) FcvHeight / 210.0f;
		Canvas Bcv = new Canvas(newbmpB);
		Bcv.drawBitmap(bmpB, 0, 0, mPaint);
		Fp.reset();// 重置
		Fp.setTextAlign(Align.LEFT);
		Fp.setColor(Color.BLACK);
		Fp.setAntiAlias(true);
		Fp.setDither(true);
		Fp.setAlpha(255);
		Fp.setStyle(Paint.Style.FILL);
		Fp.setTextSize(12 * FontMultB1);// 设置字体大小
		Fp.setTypeface(Typeface.DEFAULT_BOLD);
		// 以下的是真正有用数据
		Fp.setTypeface(Typeface.DEFAULT);
		// Department and issue count share one baseline, followed by validity and the pass-check
		// ID on the next two rows.
		Bcv.drawText(m_IDCardInfo.getDepartment(), 138 * xMultB, 156 * yMultB,
				Fp);
		// 签发次数
		Bcv.drawText(m_IDCardInfo.getissuesNum(), 266 * xMultB, 156 * yMultB, Fp);
		// 生效日期
		String tmpstr = m_IDCardInfo.getStrartDate() + "-"
				+ m_IDCardInfo.getEndDate();
		Bcv.drawText(tmpstr, 138 * xMultB, 169 * yMultB, Fp);
		Bcv.drawText(m_IDCardInfo.getPassCheckID(), 138 * xMultB, 182 * yMultB, Fp);
		// 保存
		Bcv.save(Canvas.ALL_SAVE_FLAG);
		Bcv.restore();
		OutputStream Bos = null;

		// 保存反面图片
		try {
			File BdestFile = new File(BmpPath + "/idcardB.bmp");
			BdestFile.createNewFile();
			Bos = new FileOutputStream(BdestFile);
			newbmpB.compress(Bitmap.CompressFormat.JPEG, 100, Bos);
		} catch (FileNotFoundException e2) {
			throw e2;
		} catch (IOException e2) {
			throw e2;
		} finally {
			try {
				if (Bos != null) {
					Bos.flush();
					Bos.close();
				}
			} catch (IOException e) {
			}
		}
		// 读取正面图片
		FileInputStream Ffileinput = null;
		try {
			Ffileinput = new FileInputStream(BmpPath + "/idcardF.bmp");
		} catch (FileNotFoundException e) {

			throw e;
		}
		Bitmap Bitmap1 = BitmapFactory.decodeStream(Ffileinput);

		Ffileinput.close();
		// 得到反面的BMP
		FileInputStream BBfileinput = null;
		try {
			BBfileinput = new FileInputStream(BmpPath + "/idcardB.bmp");
		} catch (FileNotFoundException e) {

			throw e;
		}
		Bitmap bmpBB = BitmapFactory.decodeStream(BBfileinput);

		BBfileinput.close();

		Bitmap newbmp;

		newbmp = compositeImages(Bitmap1, bmpBB);
		// Unlike ShowBmp, any selection other than 1 returns the combined image without writing
		// <name>.bmp.
		if (m_nSelectType != 1) { // 合成
			return newbmp;
		}
		String name = m_IDCardInfo.getPeopleName().trim();

		OutputStream Dos = null;
		try {
			File BdestFile = fileInFolder(BmpPath, name + ".bmp");
			BdestFile.createNewFile();
			Dos = new FileOutputStream(BdestFile);
			newbmp.compress(Bitmap.CompressFormat.JPEG, 100, Dos);

		} catch (FileNotFoundException e) {
			return newbmp;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (Dos != null) {
					Dos.flush();
					Dos.close();
				}
			} catch (IOException e) {
			}

		}
		return newbmp;
	}

	/**
	 * Used for certificate type "I". There is no name-"1" check, and the back side is the FB.bmp
	 * template unchanged. The same save and return rules apply as in ShowHKBmp.
	 */
	public static Bitmap ShowForeignerBmp(IDCardInfo m_IDCardInfo,
			Context context, int m_nSelectType, String BmpPath, Bitmap Bmphead)
			throws IOException {
		Paint mPaint = new Paint();

		SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd");
		// 正面贴图
		Bitmap bmpF = decodeAsset(context, "FZ.bmp");
		int FcvWidth = bmpF.getWidth();
		int FcvHeight = bmpF.getHeight();
		Bitmap newbmpF = Bitmap.createBitmap(FcvWidth, FcvHeight,
				Bitmap.Config.RGB_565);
		float FontMultf = 1.0f;
		FontMultf = (FcvHeight * FcvHeight + FcvWidth * FcvWidth) / 152341.0f;
		float FontMultf1 = (float) Math.sqrt(FontMultf);
		float xMultF = (float) FcvWidth / 329.0f;
		float yMultF = (float) FcvHeight / 210.0f;
		Canvas Fcv = new Canvas(newbmpF);
		Fcv.drawBitmap(bmpF, 0, 0, mPaint);
		// 定义一个Paint对象
		int bsC = Color.argb(0, 71, 95, 155);
		Paint Fp = new Paint(Paint.ANTI_ALIAS_FLAG);
		Fp.setTextAlign(Align.LEFT);
		Fp.setColor(bsC);
		Fp.setAntiAlias(true);
		Fp.setDither(true);
		Fp.setAlpha(255);
		Fp.setStyle(Paint.Style.FILL);
		Fp.setTextSize(13 * FontMultf1);// 设置字体大小
		// 打印问问信息上的内容(姓名，性别)
		Fp.setColor(Color.BLACK);
		Fcv.drawText(m_IDCardInfo.getPeopleName(), 30 * xMultF, 36 * yMultF, Fp);
		// 中文姓名
		Fcv.drawText(m_IDCardInfo.getstrChineseName(), 30 * xMultF, 56 * yMultF,
				Fp);
		// 性别
		Fp.setTextSize(12 * FontMultf1);
		String sexText;
		// Any sex value other than "女" is drawn as the male label.
		if ("女".equals(m_IDCardInfo.getSex())) {
			sexText = "女 /F";
		} else {
			sexText = "男 /M";
		}
		Fcv.drawText(sexText, 30 * xMultF, 84 * yMultF, Fp);

		// 输出出生日期
		String str = df.format(m_IDCardInfo.getBirthDay());
		// The birth date is drawn whole in yyyy.MM.dd form, for example "1985.03.07".
		Fcv.drawText(str, 84 * xMultF, 86 * yMultF, Fp);
		// 国籍
		String nationality = m_IDCardInfo.getstrNationCode()
				+ "/"
				+ m_IDCardInfo.getIDCard().substring(0, 3);
		Fcv.drawText(nationality, 30 * xMultF, 112 * yMultF, Fp);

		// 有效期限
		if ("长期".equals(m_IDCardInfo.getEndDate())) {
			str = m_IDCardInfo.getStrartDate().substring(0, 4) + "."
					+ m_IDCardInfo.getStrartDate().substring(4, 6) + "."
					+ m_IDCardInfo.getStrartDate().substring(6) + "—"
					+ m_IDCardInfo.getEndDate();
			Fcv.drawText(str, 30 * xMultF, 136 * yMultF, Fp);
		} else {
			str = m_IDCardInfo.getStrartDate().substring(0, 4) + "."
					+ m_IDCardInfo.getStrartDate().substring(4, 6) + "."
					+ m_IDCardInfo.getStrartDate().substring(6) + "—"
					+ m_IDCardInfo.getEndDate().substring(0, 4) + "."
					+ m_IDCardInfo.getEndDate().substring(4, 6) + "."
					+ m_IDCardInfo.getEndDate().substring(6);
			Fcv.drawText(str, 30 * xMultF, 136 * yMultF, Fp);
		}
		// 签发机关
		String issuer = m_IDCardInfo.getDepartment();
		// The issuer code "1500" is replaced by a bilingual label; any other value is drawn
		// unchanged.
		if (issuer.equals("1500")) {
			issuer = "公安部/Ministry of Public Security";
		}
		Fcv.drawText(issuer, 30 * xMultF, 164 * yMultF, Fp);

		// 身份证号码
		Fp.setTextSize(14 * FontMultf1);
		Fp.setTypeface(Typeface.DEFAULT_BOLD);
		Fp.setStrokeWidth(3);
		Fp.setTextScaleX(1.2f);
		Fcv.drawText(m_IDCardInfo.getIDCard(), 30 * xMultF, 190 * yMultF, Fp);
		// 保存
		Fcv.save(Canvas.ALL_SAVE_FLAG);
		Fcv.restore();
		Matrix matrix = new Matrix();
		matrix.postScale(xMultF, yMultF);
		int colorflage, R, G, B; // 循环用
		Paint phead = new Paint(); // 照片画笔
		for (int i = 0; i < Bmphead.getWidth(); i++) {
			for (int j = 0; j < Bmphead.getHeight() - 3; j++) {
				colorflage = Bmphead.getPixel(i, j);
				int m_Alpha = Color.alpha(colorflage);
				R = Color.red(colorflage);
				G = Color.green(colorflage);
				B = Color.blue(colorflage);
				// 跳过接近白色的背景像素
				if ((R <= 236) || (G <= 236) || (B <= 236)) {
					phead.setColor(Bmphead.getPixel(i, j));
					Fcv.drawPoint(i + 211 * xMultF, j + 31 * yMultF, phead);
				}
			}
		}
		phead.reset();
		Fcv.save(Canvas.ALL_SAVE_FLAG);
		Fcv.restore();
		// 保存正面图片
		OutputStream Fos = null;
		try {
			File FdestFile = new File(BmpPath + "/idcardF.bmp");
			FdestFile.createNewFile();
			Fos = new FileOutputStream(FdestFile);
			newbmpF.compress(Bitmap.CompressFormat.JPEG, 100, Fos);
		} catch (FileNotFoundException e2) {
			throw e2;
		} catch (IOException e2) {
			throw e2;
		} finally {
			try {
				if (Fos != null) {
					Fos.flush();
					Fos.close();
				}
			} catch (IOException e) {
			}
		}
		// 反面贴图
		// 读取反面图片
		Bitmap bmpBB = decodeAsset(context, "FB.bmp");

		// The unmodified template is saved as idcardB.bmp, and the in-memory bmpBB, not a reread
		// copy, goes into the composite.
		OutputStream BBos = null;
		try {
			File FdestFile = new File(BmpPath + "/idcardB.bmp");
			FdestFile.createNewFile();
			BBos = new FileOutputStream(FdestFile);
			bmpBB.compress(Bitmap.CompressFormat.JPEG, 100, BBos);
		} catch (FileNotFoundException e2) {
			throw e2;
		} catch (IOException e2) {
			throw e2;
		} finally {
			try {
				if (BBos != null) {
					BBos.flush();
					BBos.close();
				}
			} catch (IOException e) {
			}
		}
		// 读取正面图片
		FileInputStream Ffileinput = null;
		try {
			Ffileinput = new FileInputStream(BmpPath + "/idcardF.bmp");
		} catch (FileNotFoundException e) {

			throw e;
		}
		Bitmap Bitmap1 = BitmapFactory.decodeStream(Ffileinput);

		Ffileinput.close();

		Bitmap newbmp;

		newbmp = compositeImages(Bitmap1, bmpBB);
		if (m_nSelectType != 1) { // 合成
			return newbmp;
		}
		String name = m_IDCardInfo.getPeopleName().trim();

		OutputStream Dos = null;
		try {
			File BdestFile = fileInFolder(BmpPath, name + ".bmp");
			BdestFile.createNewFile();
			Dos = new FileOutputStream(BdestFile);
			newbmp.compress(Bitmap.CompressFormat.JPEG, 100, Dos);

		} catch (FileNotFoundException e) {
			return newbmp;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (Dos != null) {
					Dos.flush();
					Dos.close();
				}
			} catch (IOException e) {
			}

		}
		return newbmp;
	}

	/**
	 * Resolves fileName inside folder and throws FileNotFoundException if its canonical path
	 * escapes that folder. A separator is appended to the base, so a sibling such as /data/outx
	 * does not pass as inside /data/out. Example: folder /data/out with name ../x.bmp resolves to
	 * /data/x.bmp and is rejected.
	 */
	private static File fileInFolder(String folder, String fileName)
			throws IOException {
		File file = new File(folder + "/" + fileName);
		String basePath = new File(folder + "/").getCanonicalPath();
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		if (!file.getCanonicalPath().startsWith(basePath)) {
			throw new FileNotFoundException(fileName);
		}
		return file;
	}

	/**
	 * 图片按比例大小压缩方法（根据路径获取图片并压缩）
	 */
	 public static Bitmap getimage(String srcPath) {
		 // Makes two decodes: the first reads only the dimensions, and the second decodes with a
		 // sample size chosen from them.
		 BitmapFactory.Options newOpts = new BitmapFactory.Options();
		 //inJustDecodeBounds设回true，就可以只去读取原始尺寸的大小
		 newOpts.inJustDecodeBounds = true;
		 // With inJustDecodeBounds set, this returns no pixels; it only fills outWidth and
		 // outHeight in newOpts.
		 Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
		 
		 newOpts.inJustDecodeBounds = false;
		 int w = newOpts.outWidth;
		 int h = newOpts.outHeight;
		 float hh = 400f;//目标高度
		 float ww = 240f;//目标宽度
		 //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
		 int be = 1;
		 // Landscape images wider than 240 are sampled by width, and portrait images taller than
		 // 400 by height. Square images are never sampled. Example: 1200×1600 gives be = 1600 /
		 // 400 = 4, so the decode comes out at about 300×400. The decoder rounds sample sizes down
		 // to a power of two, so be = 3 acts as 2.
		 if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
		  be = (int) (newOpts.outWidth / ww);
		 } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
		  be = (int) (newOpts.outHeight / hh);
		 }
		 if (be <= 0)
		  be = 1;//设置缩放比例
		 
		 newOpts.inSampleSize = be;//重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
		 bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
		 Bitmap bitmap2 = compressImage(bitmap);//压缩好比例大小后再进行质量压缩
		 return bitmap2;
	 }

	/**
	 * 质量压缩方法
	 */
	public static Bitmap  compressImage(Bitmap image) {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		// The first pass is at quality 100. The loop then steps the quality down from 90 by 10
		// while the result is over 100 KB (102400 bytes).
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int options = 90;
		// Each pass re-encodes from the original bitmap, not from the previous output, so the
		// qualities tried are 100, 90, 80 and so on until the bytes fit.
		while (baos.toByteArray().length > 100 * 1024) { //循环判断如果压缩后图片是否大于100kb,大于继续压缩
			 baos.reset();
			 image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			 options -= 10;
		 }
		// The result keeps the input's pixel dimensions; only JPEG quality has changed.
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		return BitmapFactory.decodeStream(isBm, null, null);
  }
	
	/**
	 * 图片按比例大小压缩方法，按长或宽固定尺寸缩放后进行质量压缩
	 */
	 public static Bitmap  compressScale(Bitmap image) {
		 ByteArrayOutputStream baos = new ByteArrayOutputStream();
		 image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		 // Only output over 1 MB (1024 × 1024 bytes) is re-encoded at quality 80.
		 if (baos.toByteArray().length > 1024 * 1024) {//判断如果图片大于1M,进行压缩
	             baos.reset();//重置baos即清空baos
	             image.compress(Bitmap.CompressFormat.JPEG, 80, baos);//以80的质量重新压缩，把压缩后的数据存放到baos中
	         }
		 // Bounds and pixels are both decoded from these JPEG bytes, not from the original bitmap.
		 ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		 BitmapFactory.Options newOpts = new BitmapFactory.Options();
		 //inJustDecodeBounds设回true，就可以只去读取原始尺寸的大小
		 newOpts.inJustDecodeBounds = true;
		 BitmapFactory.decodeStream(isBm, null, newOpts);
		 
		 newOpts.inJustDecodeBounds = false;
		 int w = newOpts.outWidth;
		 int h = newOpts.outHeight;
		 float hh = 512f;//目标高度
		 float ww = 512f;//目标宽度
		 	 //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
		 int be = 1;
		 // The same sampling rule as getimage, with a 512 limit on both sides. Example: 2048×1536
		 // gives be = 2048 / 512 = 4, so about 512×384 is decoded.
		 if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
		  be = (int) (newOpts.outWidth / ww);
		 } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
		  be = (int) (newOpts.outHeight / hh);
		 }
		 if (be <= 0)
		  be = 1;
		 newOpts.inSampleSize = be;//设置缩放比例
		 //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
		  isBm = new ByteArrayInputStream(baos.toByteArray());
	         Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
	         return compressImage(bitmap);//压缩好比例大小后再进行质量压缩
	 }

}
