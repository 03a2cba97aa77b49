/*
 * Forwards Baidu interaction events for one BaiduExpressAdData to the host NativeExpressAdListener
 * and then to the owning AdHandler. On exposure it also stores the converted show-time eCPM in the
 * ad data so that getAdExtras() can report it.
 */
package com.android.util.h.aip.express.baidu;

import android.util.Log;

import com.android.util.h.aip.common.utils.log.Logger;
import com.android.util.h.api.ErrorInfo;
import com.android.util.h.api.feedlist.NativeExpressAdListener;

class ExpressAdEventListener extends BaiduAdListeners.InteractionListener {

	final BaiduExpressAdData adData;
	final NativeExpressAdListener listener;

	ExpressAdEventListener(BaiduExpressAdData adData, NativeExpressAdListener listener) {
		this.adData = adData;
		this.listener = listener;
	}


	@Override
	public void onADExposed() {
		Logger.log("LLBDTMPL2AVWIPL", "onADExposed(%s)", adData.position);
		// Skipped once recycle() has nulled the response; ecpmLevel then keeps whatever value it
		// had.
		if(adData.nativeResponse != null){
			String ecpm = adData.nativeResponse.getECPMLevel();
			adData.ecpmLevel = adData.adConfig.convertEcpm( ecpm );
			Log.e("adBundleTrace", "show Ecpm(LLBDTMPL2AVWIPL) = " + adData.ecpmLevel + " , source = " + ecpm);

		}
		listener.onADExposed();
		adData.adapter.onAdExposure();
	}

	@Override
	public void onADStatusChanged() {

	}

	@Override
	public void onAdClick() {
		Logger.log("LLBDTMPL2AVWIPL", "onAdClicked(%s)", adData.position);
		listener.onADClicked();
		adData.adapter.onAdClicked();
	}

	@Override
	public void onAdUnionClick() {

	}

	@Override
	public void onADExposureFailed(int code) {

		Logger.log("LLBDTMPL2AVWIPL", "onADExposureFailed code = %s,p1 = %s", code, adData.position);
		// The host sees a failed exposure as a render failure, while the adapter gets the SDK code
		// wrapped in an ErrorInfo.
		listener.onADRenderFail();
		adData.adapter.onAdError(new ErrorInfo(code, "渲染失败"));
	}
}
