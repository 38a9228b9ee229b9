package com.solnerel.coupon.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Loads one image, from the stored file first or else over HTTP. It posts code 18 with the bitmap,
 * 19 with the percent done and 17 on failure, each with slot.
 */
class ImageLoadThread extends Thread {

	final ActivityCouponDis activity;
	private final int index;
	private final int slot;
	ImageLoadThread(ActivityCouponDis activity, int index, int slot) {
    	this.activity = activity;
    	this.index=index;
    	this.slot=slot;
	}
	public void run() { 
		Bitmap bitmapTmp = null;
		String url = "http://coupon.example/pic/big/"+activity.imageName;
		
		try {
			//----------【读取SD卡中已经下载的图片】----------
			String state = Environment.getExternalStorageState();

			if (state.equals(Environment.MEDIA_MOUNTED)) { 
				// The file name is the URL text after the last '/'. Saving below uses the same
				// name, so later runs find the file.
				String strName = url.substring(url.lastIndexOf("/")+1,url.length());		
				String imagePath = activity.imageDir +"/" + strName;
				File file = new File(imagePath);
				if(file.exists()){
					bitmapTmp = BitmapFactory.decodeFile(imagePath);
				}
			}
			sleep(100);
			if(bitmapTmp != null){
				activity.pageLoaded[index] = true;
				activity.sendMessage(18, index, slot,bitmapTmp);

			}else{
				HttpClient client = new DefaultHttpClient();
				HttpGet get = new HttpGet(url);
				//执行get请求
				HttpResponse response = client.execute(get);
				// An error answer (such as 404) is a failure, message 17.
				if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
					throw new IOException(response.getStatusLine().toString());
				}
				//返回”响应体“
				HttpEntity entity = response.getEntity(); 
				if (entity.getContentLength() < 0) {
					// Unknown length (such as chunked): the whole body is read first, so its length is known.
					entity = new BufferedHttpEntity(entity);
				}
				long contentLength = entity.getContentLength();
				// A length above the int range becomes -1, and then nothing is read and no message
				// is sent.
				int validImageLen = (contentLength >= 0 && contentLength <= Integer.MAX_VALUE) ? (int) contentLength : -1; 
				InputStream stream = entity.getContent();
				
				if(validImageLen != -1) {
					byte[] imageData = new byte[validImageLen];
					byte[] buffer = new byte[512];
					int i = 0; 
					int offset = 0;

					// Each read is capped to the space left, so imageData never overruns. The loop
					// stops at end of stream or once activity.running is false. Progress uses long
					// math so offset*100 cannot overflow; 2560 of 10240 bytes gives 25.
					while(offset < validImageLen && (i = stream.read(buffer, 0, Math.min(buffer.length, validImageLen - offset)))>0 && activity.running){
						System.arraycopy(buffer, 0, imageData, offset, i);
						offset += i;
						activity.sendMessage(19, (int) ((long) offset*100/validImageLen), slot,null);
					}

					stream.close();
					// A body that ends before its announced length is a failure, message 17.
					if (offset < validImageLen && activity.running) {
						throw new IOException("truncated");
					}
					// Set even when the read loop stopped because the page closed.
					activity.pageLoaded[index] = true;

					if(activity.running){
						bitmapTmp = BitmapFactory.decodeByteArray(imageData, 0,imageData.length);
						activity.sendMessage(18, index, slot,bitmapTmp);
						//----------【存储下载好了的图片到SD卡中】----------
						if (state.equals(Environment.MEDIA_MOUNTED)) { 
							if(bitmapTmp != null){
								String fName = url.substring(url.lastIndexOf("/")+1,url.length());
								activity.saveBitmap(bitmapTmp,fName);
								}
						}
					}
				}
			}
		}catch (Exception e) {
			Log.e("eeeeee","((((((((((((((((((((" + e.toString());
			activity.sendMessage(17, 0, slot,"图片载入失败！");
		}
	}
}
