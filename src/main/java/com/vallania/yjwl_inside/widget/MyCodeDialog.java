/*
 * Shows a full-screen dialog holding a QR code image rendered from a string. builder() creates the
 * dialog and looks up its views, so it must come before show, setQrCode or setOnClickCancel.
 * setQrCode encodes the text with ZXing into a 275dp square bitmap through createQRCode. The
 * dialog cannot be cancelled by back or by an outside touch, so it closes only through dismiss()
 * or the close button wired by setOnClickCancel.
 */
package com.vallania.yjwl_inside.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.utils.DensityUtils;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class MyCodeDialog {

    private Activity mContext;
    private Dialog mPayAlertDialog;
    private ImageView iv_qrcode;
    private ImageView qrcode_close;

    public MyCodeDialog(Activity context) {
        this.mContext = context;
    }

    public MyCodeDialog builder() {
        // 获取Dialog布局
        mPayAlertDialog = new Dialog(mContext, R.style.UpdateDialog) {
            // The size and full-screen flags are applied after super.show(), so they act on the
            // window once it is shown and override the style's own sizing.
            @Override
            public void show() {
                super.show();
                WindowManager.LayoutParams attributes = mPayAlertDialog.getWindow().getAttributes();
                attributes.width = DensityUtils.SCREEN_WIDTH(mContext);
                attributes.height = DensityUtils.SCREEN_HEIGHT(mContext);
                mPayAlertDialog.getWindow().setAttributes(attributes);
                mPayAlertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mPayAlertDialog.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        };

        View view = mContext.getLayoutInflater().inflate(R.layout.view_code_dialog, null);

        iv_qrcode = (ImageView) view.findViewById(R.id.iv_qrcode);
        qrcode_close = (ImageView) view.findViewById(R.id.qrcode_close);

        // Both flags off means the back key and outside touches leave the dialog open.
        mPayAlertDialog.setCanceledOnTouchOutside(false);
        mPayAlertDialog.setCancelable(false);
        mPayAlertDialog.setContentView(view);
        return this;
    }

    public void show() {
        mPayAlertDialog.show();
    }

    public void dismiss() {
        mPayAlertDialog.dismiss();
    }

    public boolean isShowing() {
        if (mPayAlertDialog.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * If encoding throws, the stack trace is printed and the image view keeps its previous
     * content.
     */
    public void setQrCode(String qrCodeUrl) {
        Bitmap bitmap = null;
        try {
            bitmap = createQRCode(qrCodeUrl, Utils.dp2px(mContext, 275), Utils.dp2px(mContext, 275));
            iv_qrcode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the close button visible and has it dismiss the dialog. The overload below passes in a
     * custom handler instead, which must dismiss the dialog itself if that is wanted.
     */
    public MyCodeDialog setOnClickCancel() {
        qrcode_close.setVisibility(View.VISIBLE);
        qrcode_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayAlertDialog.dismiss();
            }
        });

        return this;
    }

    public MyCodeDialog setOnClickCancel(View.OnClickListener onClickCancel) {
        qrcode_close.setVisibility(View.VISIBLE);
        qrcode_close.setOnClickListener(onClickCancel);
        return this;
    }


    /**
     * 生成二维码
     *
     * @param content   二维码上的文字
     * @param imgWidth  要生成的图片的宽
     * @param imgHeight 要生成的图片的高
     * @return 该内容产生的二维码图片
     * @throws WriterException
     */
    public static Bitmap createQRCode(String content, int imgWidth,
                                      int imgHeight) throws WriterException {

        // Zero margin removes ZXing's default quiet zone, so the code fills the whole bitmap.
        Map<EncodeHintType, Object> hashMap = new HashMap<EncodeHintType, Object>();
        // 编码
        hashMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // 指定纠错等级,纠错级别（L 7%、M 15%、Q 25%、H 30%）
        hashMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        // 设置二维码边的空度
        hashMap.put(EncodeHintType.MARGIN, 0);
        // 生成二维码
        BitMatrix matrix = new MultiFormatWriter().encode(content,
                BarcodeFormat.QR_CODE, imgWidth, imgHeight, hashMap);

        // The matrix size is read back rather than assumed from the requested width and height, so
        // the pixel array matches what the encoder produced.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // 二维矩阵转为一维像素数组
        int[] pixels = new int[width * height];

        // The matrix is flattened in row-major order. For example, with width 4, module (x=1, y=2)
        // lands at index 2*4+1 = 9. Unset entries stay 0, which in ARGB is fully transparent, so
        // only the set modules are drawn opaque black.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    pixels[y * width + x] = 0xff000000;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        // 通过像素数组生成bitmap
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return bitmap;

    }


}
