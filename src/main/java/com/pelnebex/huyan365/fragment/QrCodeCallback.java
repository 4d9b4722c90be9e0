/*
 * Handles scanner results for TrainingFragment. Each decoded text is shown as the status text, and
 * its scan time becomes the fragment's startTimestamp. Two fixed texts map to side 0 or side 1.
 * While status is WORK, a scan of the side paired with the current glass type (Zheng with 1, Fu
 * with 0) registers a click through clickPos. Every decoded result and its time are logged.
 */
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

    public void barcodeResult(com.journeyapps.barcodescanner.BarcodeResult result) {
        if (result.getText() != null) {
            long now = 0L;
            fragment.barcodeView.setStatusText(result.getText());
            String arrResult[] = new String[result.getResultPoints().length];
            for (int i = 0; i < result.getResultPoints().length; i++) {
                arrResult[i] = String.valueOf(result.getResultPoints()[i]);
            }
            int doubledWidth = result.getBitmap().getWidth() * 2;
            float pointSpan = ((result.getResultPoints()[2].getX() - result.getResultPoints()[1].getX()) / doubledWidth);
            now = Calendar.getInstance().getTimeInMillis();
            fragment.startTimestamp = now;
            String qrStr = result.getText();
            // Any other text leaves scannedSide at -1, which matches neither glass type below, so
            // that scan is only displayed and logged.
            int scannedSide = -1;
            // rowIndex stays 0, so a qualifying scan always clicks position 0.
            int rowIndex = 0;
            if (qrStr.equals("uyu.com")) {
                scannedSide = 0;
            } else if (qrStr.equals("Bmian")) {
                scannedSide = 1;
            }

            // only the code matching the current glass type counts while training
            if (fragment.status == EnumTrainingStatus.WORK && (fragment.glassType == EnumGlassType.Zheng && scannedSide == 1 || fragment.glassType == EnumGlassType.Fu && scannedSide == 0)) {
                fragment.clickPos(rowIndex);
            }
            Log.i("TrainingFragment", "qr result:" + result.getText());
            Log.i("TrainingFragment", "see qr nowTime:" + now);
        }
    }

    public void possibleResultPoints(List<ResultPoint> list) {
    }
}
