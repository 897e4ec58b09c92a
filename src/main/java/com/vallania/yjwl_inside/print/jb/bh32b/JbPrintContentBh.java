/*
 * Builds print jobs for a waybill printer. One inner class renders an inflated layout into a
 * bitmap and sends it as an ESC raster image. The other two lay out shipping labels field by field
 * as label commands. Each print call creates its own command object, queues setup commands before
 * any content, turns everything into one byte vector and sends it at once through the first entry
 * of DeviceConnFactoryManager's manager array. The inner classes are not static, so an enclosing
 * JbPrintContentBh instance is needed to create them. The width and height fields are read only by
 * createDrawable, which paints a fixed sample card onto a bitmap.
 */
package com.vallania.yjwl_inside.print.jb.bh32b;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.gprinter.command.EscCommand;
import com.gprinter.command.LabelCommand;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.print.IPrintContent;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.print.jb.DeviceConnFactoryManager;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.Vector;

/**
 * 捷宝打印
 */

public class JbPrintContentBh {

    /**
     * Pixel size of the bitmap createDrawable paints; its layout is derived from these, e.g. the
     * middle rule sits at height / 2 = 190.
     */
    private int width = 380, height = 380;

    /**
     * Renders a view that has no parent: it is measured with UNSPECIFIED specs so it takes its
     * natural size, laid out at the origin, and its drawing cache is built and returned, so the
     * bitmap belongs to that view's cache.
     */
    public static Bitmap convertViewToBitmap(View view) {
        // Size 0 with UNSPECIFIED mode places no limit, so width and height come only from the
        // layout's own content.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The cache is drawn from the laid-out bounds; without the layout call above the view
        // would still have zero size here.
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 绘制图片
     */
    private Drawable createDrawable() {

        // ---------- 将文本转换成图片 START----------
        Bitmap imgTemp = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        // A new ARGB_8888 bitmap starts transparent, so it is filled white first and unpainted
        // areas print as paper.
        imgTemp.eraseColor(Color.parseColor("#FFFFFF"));
        Canvas canvas = new Canvas(imgTemp);
        Paint p = new Paint();
        p.setDither(true);
        p.setFilterBitmap(true);

        p.setAntiAlias(true);
        // STROKE style makes drawRect below draw only the outline instead of a filled black
        // square.
        p.setStyle(Paint.Style.STROKE);

        p.setStrokeWidth(2);
        p.setColor(Color.parseColor("#000000"));
        // Border inset by 2 on every side so the 2-pixel stroke stays inside the 380 x 380 bitmap;
        // the line at y 40 closes the header row.
        canvas.drawRect(2, 2, width - 2, height - 2, p);
        canvas.drawLine(2, 40, width - 2, 40, p);
        Paint txtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        txtPaint.setTextSize(24);
        txtPaint.setColor(Color.BLACK);
        Typeface font = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        txtPaint.setTypeface(font);
        // drawText takes y as the baseline, so 25 keeps 24-pixel text inside the 40-pixel header;
        // the second header text starts at width - 180 = 200.
        canvas.drawText(
                String.valueOf("我我我:你你你"), 10, 25,
                txtPaint);
        canvas.drawText(
                String.valueOf("12345678901"), width - 180, 25,
                txtPaint);
        TextPaint tp = new TextPaint();
        tp.setTextSize(24);
        tp.setTypeface(font);
        tp.setAntiAlias(true);// 防止边缘的锯齿
        String add = "详细：Windows 10 被微软称为最后一代Windows，意指将不断更新，流水不腐户枢不蠹，时刻以最强的姿态为用户服务。";
        int x = 0;
        int y = 40 + 10;
        // Wraps the text to canvas width - 10 = 370 pixels with spacing multiplier 1.0 and no
        // extra spacing; StaticLayout draws from the canvas origin, hence the translate around it.
        StaticLayout myStaticLayout1 = new StaticLayout(add, tp,
                canvas.getWidth() - 10, Layout.Alignment.ALIGN_NORMAL, (float) 1.0,
                (float) 0, false);

        // Moves the origin to (10, 50) so the wrapped block starts just under the header line; the
        // next translate undoes it so later drawText calls use bitmap coordinates again.
        canvas.translate(x + 10, y);
        myStaticLayout1.draw(canvas);
        canvas.translate(-x - 10, -y);
        // The lower section is traced from the vertical middle: rule at 190, text baseline at 190
        // + 25 = 215, rule at 215 + 15 = 230, second wrapped block from 230 + 10 = 240.
        int hight = 0 + height / 2;

        canvas.drawLine(2, hight, width - 2, hight, p);
        hight += 25;
        canvas.drawText(String.valueOf("他他他:她她她"), 10, hight, txtPaint);

        canvas.drawText(String.valueOf("12345678901"), width - 180,
                hight, txtPaint);
        hight += 15;
        canvas.drawLine(2, hight, width - 2, hight, p);
        hight += 10;

        String sAddr = "详细：因为这次诺基亚一口气带来了5款新手机，而且有新旗舰、有新定位的功能机、还有跟上潮流的全面屏。";
        StaticLayout staticLayout = new StaticLayout(sAddr, tp,
                canvas.getWidth() - 10, Layout.Alignment.ALIGN_NORMAL, (float) 1.0,
                (float) 0, false);
        // Places the second wrapped block at (10, 240), the last thing drawn on the bitmap.
        canvas.translate(10, hight);
        staticLayout.draw(canvas);
        canvas.restore();
        // ---------- 将文本转换成图片 END-----
        return new BitmapDrawable(YJApplication.getContext().getResources(), imgTemp);
    }

    /**
     * Receipt job built from a layout resource, rendered through convertViewToBitmap and sent as
     * one ESC raster image.
     */
    public class PrintOrderCustomer implements IPrintContent<WaybillPrint> {

        @Override
        public void print(WaybillPrint orderPrintBean) throws Exception {
            try {
                // Inflated with a null parent, so only convertViewToBitmap's unconstrained measure
                // decides the bitmap size.
                View v = View.inflate(YJApplication.getContext(),
                        R.layout.activty_print_text, null);
                //获取要打印的图片 bitmap
                Bitmap bitmap = convertViewToBitmap(v);
                EscCommand esc = new EscCommand();
                // Initialization is queued first so the image is the first content after the
                // printer reset.
                esc.addInitializePrinter();
                /*
                 * Bitmap图片数据在内存中占用的大小是以像素点来计算的，
				 * 因此每个像素占用的大小可以通过图片的已知转码Bitmap.Config来进行计算。
				 * 所以我们可以把图片的宽、高以及每个像素点占用的大小相乘的到一个图片的大小。
				 */
                esc.addRastBitImage(bitmap, 576, 0);
                // These raw bytes are appended after the image exactly as given.
                esc.addUserCommand(new byte[]{0x1d, 0x72, 0x01});
                // getCommand gathers every queued command into one vector, sent in a single call
                // to manager 0.
                Vector<Byte> datas = esc.getCommand();
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0]
                        .sendDataImmediately(datas);
            } catch (Exception e) {
                e.printStackTrace();
                // Like the label printers, this one rethrows. The caller gets a fixed message,
                // and the cause is only in the stack trace.
                throw new Exception("打印失败");
            }

        }

    }


    /**
     * 新标签打印
     */
    public class PrintLabelNew implements IPrintContent<WaybillPrint> {

        /**
         * Lays out one piece label: a top band with the station code and a horizontal bar code, a
         * vertical bar code down the left edge, and a boxed body with transfer centre, order
         * number, stations, receiver, address, piece count and time. All commands are queued in
         * one LabelCommand and sent together only at the end, so an exception at any step sends
         * nothing.
         */
        @Override
        public void print(WaybillPrint orderPrintBean) throws Exception {
            try {
                // Setup commands (size, gap, direction, reference, tear, clear, speed, density)
                // are queued before any drawing, so the buffer clear cannot wipe content added
                // later.
                LabelCommand tsc = new LabelCommand();
                tsc.addSize(75, 80); // 设置标签尺寸，按照实际尺寸设置
                tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
                tsc.addDirection(LabelCommand.DIRECTION.FORWARD,
                        LabelCommand.MIRROR.NORMAL);// 设置打印方向
                tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
                tsc.addReference(0, 0);// 设置原点坐标
                tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
                tsc.addCls();// 清除打印缓冲区
                tsc.addSpeed(LabelCommand.SPEED.SPEED4);
                // Density 10 for this layout; PrintLabel uses 8.
                tsc.addDensity(LabelCommand.DENSITY.DNESITY10);
                String barCodeNo = orderPrintBean.barCodeNo;
                // The bar code length picks the x of the top bar code and the y of the side one.
                // For 18 characters x is 199, for 17 it is 219 and for 16 it is 239, each
                // character fewer moving it 20 to the right; any other length, null included, uses
                // 287. The side bar code y follows as 520, 500, 475 and 435.
                if (null != orderPrintBean.barCodeNo && orderPrintBean.barCodeNo.length() == 18) {
                    tsc.add1DBarcode(199, 78, LabelCommand.BARCODETYPE.CODE128,
                            98, LabelCommand.READABEL.DISABLE,
                            LabelCommand.ROTATION.ROTATION_0, barCodeNo);
                    // Only for an 18-character bar code does the station code size depend on its
                    // own length: 6 or more characters print at triple size, shorter ones at
                    // double.
                    if (null != orderPrintBean.arriveOrgReservoirCoding && orderPrintBean.arriveOrgReservoirCoding.length() >= 6) {
                        tsc.addText(0, 78,
                                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                                LabelCommand.ROTATION.ROTATION_0,
                                LabelCommand.FONTMUL.MUL_3,
                                LabelCommand.FONTMUL.MUL_3,
                                Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding));
                    } else {
                        tsc.addText(0, 78,
                                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                                LabelCommand.ROTATION.ROTATION_0,
                                LabelCommand.FONTMUL.MUL_2,
                                LabelCommand.FONTMUL.MUL_2,
                                Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding));
                    }
                    // Same bar code turned 270 degrees at the left edge, with no human-readable
                    // line.
                    tsc.add1DBarcode(0, 520, LabelCommand.BARCODETYPE.CODE128,
                            98, LabelCommand.READABEL.DISABLE,
                            LabelCommand.ROTATION.ROTATION_270, barCodeNo);
                } else if (null != orderPrintBean.barCodeNo && orderPrintBean.barCodeNo.length() == 17) {
                    tsc.add1DBarcode(219, 78, LabelCommand.BARCODETYPE.CODE128,
                            98, LabelCommand.READABEL.DISABLE,
                            LabelCommand.ROTATION.ROTATION_0, barCodeNo);
                    tsc.addText(0, 78,
                            LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                            LabelCommand.ROTATION.ROTATION_0,
                            LabelCommand.FONTMUL.MUL_3,
                            LabelCommand.FONTMUL.MUL_3,
                            Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding));
                    tsc.add1DBarcode(0, 500, LabelCommand.BARCODETYPE.CODE128,
                            98, LabelCommand.READABEL.DISABLE,
                            LabelCommand.ROTATION.ROTATION_270, barCodeNo);
                } else if (null != orderPrintBean.barCodeNo && orderPrintBean.barCodeNo.length() == 16) {
                    tsc.add1DBarcode(239, 78, LabelCommand.BARCODETYPE.CODE128,
                            98, LabelCommand.READABEL.DISABLE,
                            LabelCommand.ROTATION.ROTATION_0, barCodeNo);
                    tsc.addText(0, 78,
                            LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                            LabelCommand.ROTATION.ROTATION_0,
                            LabelCommand.FONTMUL.MUL_3,
                            LabelCommand.FONTMUL.MUL_3,
                            Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding));
                    tsc.add1DBarcode(0, 475, LabelCommand.BARCODETYPE.CODE128,
                            98, LabelCommand.READABEL.DISABLE,
                            LabelCommand.ROTATION.ROTATION_270, barCodeNo);
                } else {
                    // Reached for any length other than 16 to 18, and also when barCodeNo is null.
                    tsc.add1DBarcode(287, 78, LabelCommand.BARCODETYPE.CODE128,
                            98, LabelCommand.READABEL.DISABLE,
                            LabelCommand.ROTATION.ROTATION_0, barCodeNo);
                    tsc.addText(0, 78,
                            LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                            LabelCommand.ROTATION.ROTATION_0,
                            LabelCommand.FONTMUL.MUL_3,
                            LabelCommand.FONTMUL.MUL_3,
                            Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding));
                    tsc.add1DBarcode(0, 435, LabelCommand.BARCODETYPE.CODE128,
                            98, LabelCommand.READABEL.DISABLE,
                            LabelCommand.ROTATION.ROTATION_270, barCodeNo);
                }
                // Outer frame of the body; every body text starts at x 117, just inside its left
                // edge at 109.
                tsc.addBox(109, 184, 573, 620, 2);
                // Drawn at the same point and size as the station code text in the branches above,
                // except for an 18-character code, whose branch chose the size itself.
                if (barCodeNo == null || barCodeNo.length() != 18) {
                    tsc.addText(0, 78,
                            LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                            LabelCommand.ROTATION.ROTATION_0,
                            LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3,
                            Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding));
                }
                // Transfer centre name at triple size in the top row of the box, y 194.
                tsc.addText(117, 194,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3,
                        Utils.judgmentTxtValue(orderPrintBean.inAllocateCenterName));
                // 中转库位编码（没有时为到站编码）在中转中心名称为空时印在名称位置，否则印在其右侧
                if (!TextUtils.isEmpty(orderPrintBean.inAllocateReservoirCoding)) {
                    if (TextUtils.isEmpty(orderPrintBean.inAllocateCenterName)) {
                        tsc.addText(117, 194,
                                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                                LabelCommand.ROTATION.ROTATION_0,
                                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                                Utils.judgmentTxtValue(orderPrintBean.inAllocateReservoirCoding));
                    } else {
                        tsc.addText(400, 194,
                                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                                LabelCommand.ROTATION.ROTATION_0,
                                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                                Utils.judgmentTxtValue(orderPrintBean.inAllocateReservoirCoding));
                    }
                } else {
                    // Without a transfer slot code the arrival slot code takes its place, using
                    // the same x rule chosen by a ternary.
                    tsc.addText(TextUtils.isEmpty(orderPrintBean.inAllocateCenterName) ? 117 : 400, 194,
                            LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                            LabelCommand.ROTATION.ROTATION_0,
                            LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                            Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding));
                }
                // A box one dot tall, from y 250 to 251, which draws a horizontal rule under the
                // centre row.
                tsc.addBox(110, 250, 573, 251, 1);
                // The value beside this single-height caption is drawn 10 higher, at y 260, with
                // double height.
                tsc.addText(117, 270,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        "单号：");
                // Keeps the last three characters as a piece suffix, e.g. "12345678901234567"
                // gives "567". A null bar code, or one shorter than 3 characters, throws here. The
                // catch below passes it on to the caller, and nothing is sent to the printer.
                String barCodeSuffix = barCodeNo.substring(barCodeNo.length() - 3,
                        barCodeNo.length());
                // Order number, total count and piece suffix are joined with dashes, e.g. orderNo
                // "A1", numTotal 3 and suffix "567" give "A1-3-567".
                tsc.addText(
                        180,
                        260,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2,
                        Utils.judgmentTxtValue(orderPrintBean.orderNo) + "-"
                                + orderPrintBean.numTotal + "-" + barCodeSuffix);
                // The emptiness test below sees judgmentTxtValue's result, not the raw field.
                String receiptSub = Utils.judgmentTxtValue(orderPrintBean.receiptSub);
                // 优先标识 only on a PICKUP order; a receipt piece shows 回单 in its place.
                if (TextUtils.isEmpty(receiptSub)) {
                    // Constant-first equals keeps a null pickupType from throwing.
                    if ("PICKUP".equals(orderPrintBean.pickupType)) {
                        tsc.addText(430, 260,
                                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                                LabelCommand.ROTATION.ROTATION_0,
                                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                                "优先");
                    }
                } else {
                    tsc.addText(430, 260,
                            LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                            LabelCommand.ROTATION.ROTATION_0,
                            LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                            receiptSub);
                }
                //补单标识
                if (orderPrintBean.isReplenish) {
                    // Small single-size marker at the right end of the order-number row.
                    tsc.addText(530, 270,
                            LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                            LabelCommand.ROTATION.ROTATION_0,
                            LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                            "补");
                }

                // 到站名称优先使用打印名称
                String arriveOrg = "到站:";
                // E.g. an empty arriveOrgPrintName and arriveOrg "X" give "到站:X"; a non-empty
                // print name replaces arriveOrg entirely.
                if (TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)) {
                    arriveOrg += Utils.judgmentTxtValue(orderPrintBean.arriveOrg);
                } else {
                    arriveOrg += Utils.judgmentTxtValue(orderPrintBean.arriveOrgPrintName);
                }
                tsc.addText(117, 310,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                        arriveOrg);

                // 开票名称优先使用打印名称
                String takeOrg = "开票:";
                if (TextUtils.isEmpty(orderPrintBean.takeOrgPrintName)) {
                    takeOrg += Utils.judgmentTxtValue(orderPrintBean.takeOrg);
                } else {
                    takeOrg += Utils.judgmentTxtValue(orderPrintBean.takeOrgPrintName);
                }
                // Issuing station at single size, under the double-size arrival row.
                tsc.addText(117, 365,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        takeOrg);

                // Second one-dot rule separates the stations from the receiver details.
                tsc.addBox(110, 395, 573, 396, 1);
                tsc.addText(117, 400,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                        "收货人：" + orderPrintBean.receiveName);
                // detailAddress is used when non-empty, else printReceiveAddress; the 5-character
                // prefix counts toward the line widths below.
                String addr;
                if (!TextUtils.isEmpty(orderPrintBean.detailAddress)) {
                    addr = "收货地址：" + Utils.judgmentTxtValue(orderPrintBean.detailAddress);
                } else {
                    addr = "收货地址：" + Utils.judgmentTxtValue(orderPrintBean.printReceiveAddress);
                }
                // The address is cut into up to three lines of 19 characters, 57 in all counting
                // the prefix, and anything past 57 is not printed. E.g. a 45-character string
                // gives lines of 19, 19 and 7; a 10-character one fills only the first line, and
                // the other two stay empty strings that are still sent.
                String addrLine1, addrLine2 = "", addrLine3 = "";
                if (addr.length() >= 19) {
                    addrLine1 = addr.substring(0, 19);
                } else {
                    addrLine1 = addr;
                }
                if (addr.length() > 19) {
                    if (addr.length() >= 38) {
                        addrLine2 = addr.substring(19, 38);
                    } else {
                        addrLine2 = addr.substring(19, addr.length());
                    }
                }
                if (addr.length() > 38) {
                    if (addr.length() >= 57) {
                        addrLine3 = addr.substring(38, 57);
                    } else {
                        addrLine3 = addr.substring(38, addr.length());
                    }
                }
                // Address lines run 30 apart from y 450, below the receiver row at 400.
                tsc.addText(117, 450,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        addrLine1);
                tsc.addText(117, 480,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        addrLine2);
                tsc.addText(117, 510,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        addrLine3);
                // The receipt flag appends a note to the piece count, e.g. currentQty 2, three
                // subs and receipt true give "第2件,共3件(含1回单)".
                String receiptString = "";
                if (orderPrintBean.receipt) {
                    receiptString = "(含1回单)";
                }
                // The total here is subs.size(), not numTotal as on the order-number row; a null
                // subs list throws, and the job is not sent.
                tsc.addText(
                        117,
                        560,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1,
                        LabelCommand.FONTMUL.MUL_1,
                        "第" + orderPrintBean.currentQty + "件,共"
                                + orderPrintBean.subs.size() + "件" + receiptString);
                // createTime goes in as it is, without judgmentTxtValue.
                tsc.addText(117, 590,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1,
                        LabelCommand.FONTMUL.MUL_1,
                        orderPrintBean.createTime);
                // One set, one copy, queued after all content so the whole layout is in the buffer
                // before printing.
                tsc.addPrint(1, 1);
                // 打印标签后 蜂鸣器响
                tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
                // Collects every queued command, from setup to the beeper, into one vector for
                // manager 0.
                Vector<Byte> datas = tsc.getCommand();
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0]
                        .sendDataImmediately(datas);
            } catch (Exception e) {
                // The failure is logged and passed on to the caller, so the label is not taken as
                // printed.
                Log.e("jbPrint", e.getMessage() + "-------" + e);
                throw e;
            }
        }
    }


    public class PrintLabel implements IPrintContent<WaybillPrint> {

        /**
         * Older layout on an 80 x 60 label: station code and bar code with its number at the top,
         * a framed body with stations, order number, receiver and piece count, and a rotated bar
         * code at the left edge. Unlike PrintLabelNew, no position depends on the bar code length.
         */
        @Override
        public void print(WaybillPrint orderPrintBean) throws Exception {
            try {
                LabelCommand tsc = new LabelCommand();
                tsc.addSize(80, 60); // 设置标签尺寸，按照实际尺寸设置
                tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
                tsc.addDirection(LabelCommand.DIRECTION.FORWARD,
                        LabelCommand.MIRROR.NORMAL);// 设置打印方向
                tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
                tsc.addReference(0, 0);// 设置原点坐标
                tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
                tsc.addCls();// 清除打印缓冲区
                tsc.addSpeed(LabelCommand.SPEED.SPEED4);
                // Density 8 for the top part; speed and density are queued again before the side
                // bar code.
                tsc.addDensity(LabelCommand.DENSITY.DNESITY8);
                String barCodeNo = orderPrintBean.barCodeNo;
                // Station code at triple size in the top right corner.
                tsc.addText(460, 30,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3,
                        Utils.judgmentTxtValue(orderPrintBean.arriveOrgReservoirCoding));
                // Horizontal bar code from x 200 with no readable line; its number is printed as
                // separate text beneath at y 195.
                tsc.add1DBarcode(200, 110, LabelCommand.BARCODETYPE.CODE128,
                        75, LabelCommand.READABEL.DISABLE,
                        LabelCommand.ROTATION.ROTATION_0,
                        orderPrintBean.barCodeNo);
                tsc.addText(210, 195,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        barCodeNo);
                // receiptSub sits beside the number and is printed whether or not the pickup
                // marker appears.
                tsc.addText(480, 195,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        Utils.judgmentTxtValue(orderPrintBean.receiptSub));
                // Body frame from (96, 220) to (580, 476); captions start at x 100 and values at x
                // 180.
                tsc.addBox(96, 220, 580, 476, 2);
                tsc.addText(
                        100,
                        230,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2,
                        "到站：");
                // 到站名称优先使用打印名称
                String arriveOrg = orderPrintBean.arriveOrg;
                // The print name replaces arriveOrg only when non-empty, and judgmentTxtValue is
                // applied to whichever is chosen.
                if (!TextUtils.isEmpty(orderPrintBean.arriveOrgPrintName)) {
                    arriveOrg = orderPrintBean.arriveOrgPrintName;
                }
                tsc.addText(180, 230,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                        Utils.judgmentTxtValue(arriveOrg));

                // 优先标识
                if ("PICKUP".equals(orderPrintBean.pickupType)) {
                    // Marker on the arrival row, drawn without checking receiptSub.
                    tsc.addText(520, 230,
                            LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                            LabelCommand.ROTATION.ROTATION_0,
                            LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                            "优先");
                }
                tsc.addText(100, 280,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        "开票:");
                // Issuing station and creation time share one row, joined by a space.
                tsc.addText(180, 280,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        Utils.judgmentTxtValue(orderPrintBean.takeOrg)
                                + " "
                                + Utils.judgmentTxtValue(orderPrintBean.createTime));
                tsc.addText(100, 310,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2,
                        "单号：");
                // Same three-character suffix as in PrintLabelNew: a null code, or one shorter
                // than 3 characters, throws by this point at the latest, and the catch passes it
                // on without sending anything.
                String barCodeSuffix = barCodeNo.substring(barCodeNo.length() - 3,
                        barCodeNo.length());
                tsc.addText(
                        180,
                        310,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2,
                        Utils.judgmentTxtValue(orderPrintBean.orderNo) + "-"
                                + orderPrintBean.numTotal + "-" + barCodeSuffix);
                tsc.addText(100, 360,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2,
                        "收货人：");
                tsc.addText(180, 360,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                        Utils.judgmentTxtValue(orderPrintBean.receiveName));
                String receiptString = "";
                if (orderPrintBean.receipt) {
                    receiptString = "(含1回单) ";
                }
                // The total here is numTotal, e.g. currentQty 1, numTotal 4 and receipt true give
                // "第1件,共4件(含1回单) " with a trailing space.
                tsc.addText(100, 420,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        "第" + orderPrintBean.currentQty + "件," + "共"
                                + orderPrintBean.numTotal + "件" + receiptString);

                // Speed 2 and density 5 are queued after the body text and before the side bar
                // code and its rotated number.
                tsc.addSpeed(LabelCommand.SPEED.SPEED2);
                tsc.addDensity(LabelCommand.DENSITY.DNESITY5);
                // Side bar code turned 270 degrees at x 0 and 70 high; its number is printed
                // beside it at x 70 with the same rotation.
                tsc.add1DBarcode(0, 380, LabelCommand.BARCODETYPE.CODE128, 70,
                        LabelCommand.READABEL.DISABLE,
                        LabelCommand.ROTATION.ROTATION_270, barCodeNo);
                tsc.addText(70, 330,
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_270,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        barCodeNo);
                // One set, one copy; no beeper command follows, unlike PrintLabelNew.
                tsc.addPrint(1, 1);
                Vector<Byte> datas = tsc.getCommand();
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0]
                        .sendDataImmediately(datas);
            } catch (Exception e) {
                // Same as the new label: failures are logged and passed on to the caller.
                Log.e("jbPrint", e.getMessage() + "-------" + e);
                throw e;
            }
        }
    }

}
