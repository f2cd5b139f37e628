package morpho.ccmid.android.sdk.common;

import android.graphics.Bitmap;

/**
 * Receives the start, result, failure and finish events of an image download.
 */
public interface DownloadImagesListener {
	
	void onStart();
	
	/* Image download successful */
	  void onSuccess(Bitmap result);
	
	 /* Image download failure */
	  void onFailure(Exception e);
	  
	 /* Image download finished */
	  void onFinish();
}
