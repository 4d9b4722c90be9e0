package com.pelnebex.huyan365.fragment;

import android.util.Log;

import com.google.zxing.ResultPoint;
import com.pelnebex.huyan365.model.EnumGlassType;
import com.pelnebex.huyan365.model.EnumTrainingStatus;

import java.util.Calendar;
import java.util.List;

class QrCodeCallback implements com.journeyapps.barcodescanner.BarcodeCallback {
    final TrainingFragment fragment;

    QrCodeCallback(TrainingFragment trainingFragment) {
        fragment = trainingFragment;
    }

    public void barcodeResult(com.journeyapps.barcodescanner.BarcodeResult barcoderesult) {
        // Results without text are ignored entirely.
        if (barcoderesult.getText() != null) {
            long l = 0L;
            fragment.barcodeView.setStatusText(barcoderesult.getText());
            String arrResult[] = new String[barcoderesult.getResultPoints().length];
            for (int i = 0; i < barcoderesult.getResultPoints().length; i++) {
                arrResult[i] = String.valueOf(barcoderesult.getResultPoints()[i]);
            }
            int doubledWidth = barcoderesult.getBitmap().getWidth() * 2;
            // Needs at least three result points, or indexing 2 throws.
            float f1 = ((barcoderesult.getResultPoints()[2].getX() - barcoderesult.getResultPoints()[1].getX()) / doubledWidth);
            l = Calendar.getInstance().getTimeInMillis();
            // startTimestamp is reset on every decoded code, whether or not the code counts.
            fragment.startTimestamp = l;
            String qrStr = barcoderesult.getText();
            // Any other text keeps -1, which matches neither glass type below.
            int ii = -1;
            int PX100 = 0;
            if (qrStr.equals("uyu.com")) {
                ii = 0;
            } else if (qrStr.equals("Bmian")) {
                ii = 1;
            }

            // only the code matching the current glass type counts while training
            if (fragment.status == EnumTrainingStatus.WORK && (fragment.glassType == EnumGlassType.Zheng && ii == 1 || fragment.glassType == EnumGlassType.Fu && ii == 0)) {
                // clickPos always receives 0 from this path.
                fragment.clickPos(PX100);
            }
            Log.i("TrainingFragment", (new StringBuilder()).append("qr result:").append(barcoderesult.getText()).toString());
            Log.i("TrainingFragment", (new StringBuilder()).append("see qr nowTime:").append(String.valueOf(l)).toString());
        }
    }

    public void possibleResultPoints(List<ResultPoint> list) {
    }
}
