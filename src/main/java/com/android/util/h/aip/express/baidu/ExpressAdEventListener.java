package com.android.util.h.aip.express.baidu;

import android.util.Log;

import com.android.util.h.aip.common.utils.log.Logger;
import com.android.util.h.api.ErrorInfo;
import com.android.util.h.api.feedlist.NativeExpressAdListener;

/**
 * Forwards Baidu interaction events to the caller's listener first and then to the owning handler.
 */
class ExpressAdEventListener extends BaiduAdListeners.InteractionListener {

	final BaiduExpressAdData adapter;
	final NativeExpressAdListener listener;

	ExpressAdEventListener(BaiduExpressAdData adapter, NativeExpressAdListener listener) {
		this.adapter = adapter;
		this.listener = listener;
	}


	@Override
	public void onADExposed() {
		Logger.log("LLBDTMPL2AVWIPL", "onADExposed(%s)", adapter.position);
		// The ECPM level is read again at show time. Once recycle() has cleared the response,
		// exposures leave ecpmLevel unchanged.
		if(adapter.nativeResponse != null){
			String ecpm = adapter.nativeResponse.getECPMLevel();
			adapter.ecpmLevel = adapter.adConfig.convertEcpm( ecpm );
			Log.e("adBundleTrace", "show Ecpm(LLBDTMPL2AVWIPL) = " + adapter.ecpmLevel + " , source = " + ecpm);

		}
		listener.onADExposed();
		adapter.adapter.onAdExposure();
	}

	@Override
	public void onADStatusChanged() {

	}

	@Override
	public void onAdClick() {
		Logger.log("LLBDTMPL2AVWIPL", "onAdClicked(%s)", adapter.position);
		listener.onADClicked();
		adapter.adapter.onAdClicked();
	}

	@Override
	public void onAdUnionClick() {

	}

	@Override
	public void onADExposureFailed(int code) {

		Logger.log("LLBDTMPL2AVWIPL", "onADExposureFailed code = %s,p1 = %s", code, adapter.position);
		// A failed exposure reaches the caller as a render failure. The handler receives it as an
		// ErrorInfo carrying the SDK code.
		listener.onADRenderFail();
		adapter.adapter.onAdError(new ErrorInfo(code, "渲染失败"));
	}
}
