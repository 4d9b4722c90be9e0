package com.pelnebex.huyan365.fragment;

import android.util.Log;

import com.google.zxing.ResultPoint;
import com.pelnebex.huyan365.model.EnumGlassType;
import com.pelnebex.huyan365.model.EnumTrainingStatus;

import java.util.Calendar;
import java.util.List;

class QrCodeCallback implements com.journeyapps.barcodescanner.a_2 {
    final TrainingFragment fragment;

    QrCodeCallback(TrainingFragment trainingFragment) {
        fragment = trainingFragment;
    }

    public void a(com.journeyapps.barcodescanner.c_2 barcoderesult) {
        // Results without text are ignored entirely.
        if (barcoderesult.d() != null) {
            long l = 0L;
            fragment.barcodeView.setStatusText(barcoderesult.d());
            String arrResult[] = new String[barcoderesult.f().length];
            for (int i = 0; i < barcoderesult.f().length; i++) {
                arrResult[i] = String.valueOf(barcoderesult.f()[i]);
            }
            int doubledWidth = barcoderesult.b().getWidth() * 2;
            // Needs at least three result points, or indexing 2 throws.
            float f1 = ((barcoderesult.f()[2].getX() - barcoderesult.f()[1].getX()) / doubledWidth);
            l = Calendar.getInstance().getTimeInMillis();
            // startTimestamp is reset on every decoded code, whether or not the code counts.
            fragment.startTimestamp = l;
            String qrStr = barcoderesult.d();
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
            Log.i("TrainingFragment", (new StringBuilder()).append("qr result:").append(barcoderesult.d()).toString());
            Log.i("TrainingFragment", (new StringBuilder()).append("see qr nowTime:").append(String.valueOf(l)).toString());
        }
    }

    public void a(List<ResultPoint> list) {
    }
}
