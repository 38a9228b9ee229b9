/*
 * Drives pan, pinch-zoom, tap and double-tap on a full-screen ImageView, keeping all gesture state
 * (matrix, savedMatrix, startPoint, zoomCenter, oldDist, mode, tap times, scaleMode) in the
 * activity. ACTION_DOWN saves the matrix and starts a drag in mode 1, and a second pointer more
 * than 10 pixels away switches to zoom in mode 2. ACTION_MOVE rebuilds the matrix from savedMatrix
 * each time, so changes are measured from the gesture start. On ACTION_UP, a quick tap toggles the
 * four overlay bars and a second tap cycles three fit modes. Any other release, and also a first
 * tap, scales the image back to its minimum fit or slides it back to the screen edges with a 400
 * ms animation.
 */
package com.solnerel.coupon.api;

import android.graphics.PointF;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

class ImageTouchListener implements View.OnTouchListener {

	final ActivityCouponDis activity;
	ImageTouchListener(ActivityCouponDis activity) {
    	this.activity = activity;
	}
	/**
	 * 两根手指之间的距离*/
	private float spacing(MotionEvent event) {
		// Straight-line distance between pointers 0 and 1; fingers at (0,0) and (30,40) give 50.
		// The event must hold at least two pointers.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	/**
	 * 两根手指的中心点
	 */
	private void midPoint(PointF point, MotionEvent event) {
		// Fingers at (100,200) and (300,400) give a center of (200,300), which later serves as the
		// pinch pivot.
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The listener must be attached to an ImageView, or this cast throws ClassCastException.
		ImageView view = (ImageView) v;
		
		// mode: 0 无操作，1 拖动，2 缩放
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		// 主点按下
		case MotionEvent.ACTION_DOWN:
			// downTime restarts on each press unless a first tap is pending. If the pending tap is
			// older than 200 ms, it is dropped and a fresh sequence starts. Otherwise the first
			// press's downTime is kept, so the second release is timed from it: down at 0, up at
			// 100 (tap), down at 150, up at 250 gives 250, within the 500 ms double-tap window.
			if(!activity.singleTapped){
				activity.downTime = System.currentTimeMillis();
			}else{
				if(System.currentTimeMillis() - activity.downTime > 200){
					activity.singleTapped=false;
					activity.downTime = System.currentTimeMillis();
				}
			}
			// Dragging starts from the current matrix; each MOVE applies the finger's offset from
			// startPoint to this saved copy.
			activity.savedMatrix.set(activity.matrix);
			activity.startPoint.set(event.getX(), event.getY());
			activity.mode = 1;
			break;
		// 副点按下
		case MotionEvent.ACTION_POINTER_DOWN:
			// oldDist is the baseline for the pinch ratio computed on MOVE.
			activity.oldDist = spacing(event);
			// 如果连续两点距离大于10，则判定为多点模式
			if (activity.oldDist > 10f) {
				// When the fingers are 10 or closer, mode is left unchanged and MOVE keeps
				// treating the gesture as before.
				activity.savedMatrix.set(activity.matrix);
				midPoint(activity.zoomCenter, event);
				activity.mode = 2;
			}
			view.setImageMatrix(activity.matrix);
			break;
		case MotionEvent.ACTION_UP:
			// 适应手机屏幕，放大缩小，图片长宽
			int width = activity.screenWidth;
			int height = activity.screenHeight;
	        //图片矩阵中的9个数值
	        float[] value = new float[9];
	        // Matrix.getValues fills a row-major 3x3: indices 0 and 4 are the x and y scale, and 2
	        // and 5 the x and y translation. So currImgWidth and currImgHeight are scale factors,
	        // and the displayed width is imageWidth*currImgWidth.
	        activity.matrix.getValues(value);
	        //图片当前的平移量，用于判断图片是否移动到了边界
	        float imgX = value[2];
	        float imgY = value[5];
	        //图片当前的缩放比例
	        float currImgWidth  = value[0];
	        float currImgHeight = value[4];
	        activity.upTime=System.currentTimeMillis();
			// ---------------------------------判断当前点击时长---------------------------------------
	        if(!activity.singleTapped && activity.upTime-activity.downTime <= 160 ){
	        	activity.singleTapped=true;
				// Only overlayTop's visibility is read, and the other three bars are forced to
				// match it; if it is INVISIBLE, neither branch runs.
				if(activity.overlayTop.getVisibility() == View.VISIBLE){//隐藏控件
					// One 1000 ms alpha set is shared by all four bars, and visibility changes
					// right after the animation starts.
					AnimationSet set = new AnimationSet(true);
					AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
					alphaAnimation.setDuration(1000);
					set.addAnimation(alphaAnimation);
					activity.overlayTop.startAnimation(set);
					activity.overlayBottom.startAnimation(set);
					activity.overlayLeft.startAnimation(set);
					activity.overlayRight.startAnimation(set);
					activity.overlayTop.setVisibility(View.GONE);
					activity.overlayBottom.setVisibility(View.GONE);
					activity.overlayLeft.setVisibility(View.GONE);
					activity.overlayRight.setVisibility(View.GONE);
					
				}else if(activity.overlayTop.getVisibility() == View.GONE){//显示控件

					AnimationSet set = new AnimationSet(true);
					AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
					alphaAnimation.setDuration(1000);
					set.addAnimation(alphaAnimation);
					activity.overlayTop.startAnimation(set);
					activity.overlayBottom.startAnimation(set);
					activity.overlayLeft.startAnimation(set);
					activity.overlayRight.startAnimation(set);
					activity.overlayTop.setVisibility(View.VISIBLE);
					activity.overlayBottom.setVisibility(View.VISIBLE);
					activity.overlayLeft.setVisibility(View.VISIBLE);
					activity.overlayRight.setVisibility(View.VISIBLE);
				}


				
			}else if(activity.singleTapped && activity.upTime-activity.downTime <= 500 ){
				// This is the second tap of a double tap: singleTapped is set, and the release
				// comes within 500 ms of the first press's downTime. Clearing singleTapped means a
				// third quick tap starts a new sequence.
				activity.singleTapped=false;
			// ---------------------------------双击：依次切换横屏适应、竖屏适应、原始大小---------------------------------------
				if(activity.scaleMode==2){
					// With width 720, height 1280 and a 1440x900 image: scale 0.5, shown at
					// 720x450, dx 0, dy (1280-450)/2 = 415.
					float scale = (float)width/activity.imageWidth;
					activity.matrix.reset();
					activity.matrix.postScale(scale, scale);
					float dx = (width - activity.imageWidth*scale)/2;
					float dy = (height - activity.imageHeight*scale)/2;
					activity.matrix.postTranslate(dx, dy);
					activity.showToast("横屏适应");
				}
				else if(activity.scaleMode==1){
					// This fits the image height to the screen and centers it horizontally. A wide
					// image may overflow left and right, giving a negative dx.
					float scale = (float)height/activity.imageHeight;
					activity.matrix.reset();
					activity.matrix.postScale(scale, scale);
					float dx = (width - activity.imageWidth*scale)/2;
					float dy = (height - activity.imageHeight*scale)/2;
					activity.matrix.postTranslate(dx, dy);
					activity.showToast("竖屏适应");
				}else if(activity.scaleMode==0){
					// Original size uses no scale, only centering. An image larger than the screen
					// gets negative dx or dy, so its middle is what shows.
					activity.matrix.reset();
					float dx = ((float)width - activity.imageWidth)/2;
					float dy = ((float)height - activity.imageHeight)/2;
					activity.matrix.postTranslate(dx, dy);

					activity.showToast("原始大小");
				}
				activity.scaleMode=(activity.scaleMode+1)%3;
				
		        // The break skips the bounds correction below, so the fit chosen by the double tap
		        // is kept as set.
		        view.setImageMatrix(activity.matrix);
				activity.mode = 0;
				break;
			}
	        //图片放大操作
	        if ((float)activity.imageWidth / activity.imageHeight > (float)width / (float)height){//图片是扁的，（更宽）
	            //缩放比例小于适应屏幕宽度时，恢复为适应屏幕宽度
	            if (currImgWidth <  ((float)width /(float)activity.imageWidth)){
	            	// This branch runs when the image's aspect is wider than the screen's
	            	// (1440/900 = 1.6 against 720/1280 = 0.5625), so fitting the width is the
	            	// minimum zoom. A smaller x scale resets the matrix to width-fit, centered
	            	// vertically with no animation, and the break skips the rest.
	            	float scale=(float)width /(float)activity.imageWidth;
					activity.matrix.reset();
					activity.matrix.postScale(scale, scale);
					float dy = (height - activity.imageHeight*scale)/2;
					activity.matrix.postTranslate(0, dy);
					view.setImageMatrix(activity.matrix);
					break;
	            }
	            // 图片移动操作
	            if(height > activity.imageHeight*currImgHeight){//图片高度小于屏幕，垂直居中
	        		// 向右移超过左边界
		            if (imgX > 0){
		                // The image is shorter than the screen, so it is recentered vertically by
		                // (height - shown height)/2 - imgY. A gap on the left is also closed by
		                // pulling the left edge to 0.
		                activity.matrix.postTranslate(-imgX, (height-activity.imageHeight*currImgHeight)/2 - imgY);
		                // The matrix has already moved, so the animation starts at the negated
		                // shift and ends at 0. The view appears to glide from its old place to the
		                // new one over 400 ms.
		                TranslateAnimation translateAnimation = new TranslateAnimation(imgX, 0,  - (height-activity.imageHeight*currImgHeight)/2 + imgY, 0);
		                translateAnimation.setDuration(400);
		                view.startAnimation(translateAnimation);
		            }
		            //向左移超过右边界
		            else if(width - (imgX+currImgWidth*activity.imageWidth) >0){
		                // A positive width - (imgX + shown width) means a gap on the right. With
		                // width 720, shown width 1000 and imgX -400, the right edge is at 600, so
		                // the image shifts right by 120.
		                activity.matrix.postTranslate(width - (imgX+currImgWidth*activity.imageWidth), (height-activity.imageHeight*currImgHeight)/2 - imgY);
		                TranslateAnimation translateAnimation = new TranslateAnimation(-(width - (imgX+currImgWidth*activity.imageWidth)), 0,  -((height-activity.imageHeight*currImgHeight)/2 - imgY ), 0);
		                translateAnimation.setDuration(400);
		                view.startAnimation(translateAnimation);
		            }
		            else{
		            	// With no horizontal gap, only the vertical recentering is applied.
		            	activity.matrix.postTranslate(0, (height-activity.imageHeight*currImgHeight)/2 - imgY);
		                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,  -((height-activity.imageHeight*currImgHeight)/2 - imgY ), 0);
		                translateAnimation.setDuration(400);
		                view.startAnimation(translateAnimation);
		            }
		            view.setImageMatrix(activity.matrix);
	        	}
	        	else{
	        		// 向右移超过左边界
		            if (imgX > 0){
		            	// The image is taller than the screen, so both axes are clamped to the
		            	// edges. A left gap is checked before a right gap, and on each side a top
		            	// gap before a bottom gap.
		            	if(imgY >0){
		            		activity.matrix.postTranslate(-imgX, -imgY);//放回屏幕
			                TranslateAnimation translateAnimation2 = new TranslateAnimation(imgX, 0,  imgY, 0);
			                translateAnimation2.setDuration(400);
			                view.startAnimation(translateAnimation2);	
		            	}else if(height - (imgY+activity.imageHeight*currImgHeight) >0){

		            		activity.matrix.postTranslate(-imgX, (height - (imgY+activity.imageHeight*currImgHeight)));
			                TranslateAnimation translateAnimation2 = new TranslateAnimation(imgX, 0,  -(height - (imgY+activity.imageHeight*currImgHeight)), 0);
			                translateAnimation2.setDuration(400);
			                view.startAnimation(translateAnimation2);	
		            	}else{
		            		activity.matrix.postTranslate(-imgX, 0);
			                TranslateAnimation translateAnimation2 = new TranslateAnimation(imgX, 0,  0, 0);
			                translateAnimation2.setDuration(400);
			                view.startAnimation(translateAnimation2);	
		            	}
		            }else if(width - (imgX+currImgWidth*activity.imageWidth) >0){//向左移超过右边界

		            	if(imgY >0){		            		
			            	activity.matrix.postTranslate(width - (imgX+currImgWidth*activity.imageWidth), -imgY);
			                TranslateAnimation translateAnimation2 = new TranslateAnimation(-(width - (imgX+currImgWidth*activity.imageWidth)), 0,  imgY, 0);
			                translateAnimation2.setDuration(400);
			                view.startAnimation(translateAnimation2);	
		            	}else if(height - (imgY+activity.imageHeight*currImgHeight) >0){
			            	activity.matrix.postTranslate(width - (imgX+currImgWidth*activity.imageWidth), (height - (imgY+activity.imageHeight*currImgHeight)));
			                TranslateAnimation translateAnimation2 = new TranslateAnimation(-(width - (imgX+currImgWidth*activity.imageWidth)), 0,  -(height - (imgY+activity.imageHeight*currImgHeight)), 0);
			                translateAnimation2.setDuration(400);
			                view.startAnimation(translateAnimation2);	
		            	}else{
			            	activity.matrix.postTranslate(width - (imgX+currImgWidth*activity.imageWidth), 0);
			                TranslateAnimation translateAnimation2 = new TranslateAnimation(-(width - (imgX+currImgWidth*activity.imageWidth)), 0,  0, 0);
			                translateAnimation2.setDuration(400);
			                view.startAnimation(translateAnimation2);	
		            	}
		            }//只需垂直复位
		            else if(imgY >0){
	            		activity.matrix.postTranslate(0, -imgY);
		                TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0,  imgY, 0);
		                translateAnimation2.setDuration(400);
		                view.startAnimation(translateAnimation2);	
	            	}else if(height - (imgY+activity.imageHeight*currImgHeight) >0){
	            		activity.matrix.postTranslate(0, (height - (imgY+activity.imageHeight*currImgHeight)));
		                TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0,  -(height - (imgY+activity.imageHeight*currImgHeight)), 0);
		                translateAnimation2.setDuration(400);
		                view.startAnimation(translateAnimation2);	
	            	}
	        		view.setImageMatrix(activity.matrix);
	        	}
	        }
	        //图片放大操作
	        else{
	            //缩放比例小于适应屏幕高度时，恢复为适应屏幕高度
            	if(currImgHeight<((float)height /(float)activity.imageHeight)){
					// This branch covers images whose aspect is not wider than the screen's, so
					// fitting the height is the minimum zoom. A smaller y scale resets to
					// height-fit, centered horizontally at the top, with no animation.
					float scale = (float)height/activity.imageHeight;
					activity.matrix.reset();
					activity.matrix.postScale(scale, scale);
					
					float dx = (width - scale*activity.imageWidth)/2;
					activity.matrix.postTranslate(dx, 0);
					view.setImageMatrix(activity.matrix);
					break;
            	}
	            
	            // The image is narrower than the screen, so it is recentered horizontally while a
	            // top gap aligns it to the top and a bottom gap aligns it to the bottom.
	            if(width > activity.imageWidth*currImgWidth){//图片宽度小于屏幕，水平居中
		            if (imgY > 0){
		                activity.matrix.postTranslate((width- currImgWidth*activity.imageWidth)/2 - imgX, -imgY);//垂直回到顶部
		                TranslateAnimation translateAnimation = new TranslateAnimation(-((width- currImgWidth*activity.imageWidth)/2 - imgX), 0,  imgY, 0);
		                translateAnimation.setDuration(400);
		                view.startAnimation(translateAnimation);
		            }
		            else if(height - (imgY+activity.imageHeight*currImgHeight) >0){
		            	activity.matrix.postTranslate((width- currImgWidth*activity.imageWidth)/2 - imgX, height - (imgY+activity.imageHeight*currImgHeight));//对齐底部
		                TranslateAnimation translateAnimation = new TranslateAnimation(-((width- currImgWidth*activity.imageWidth)/2 - imgX), 0,  -(height - (imgY+activity.imageHeight*currImgHeight)), 0);
		                translateAnimation.setDuration(400);
		                view.startAnimation(translateAnimation);
		            }
		            else{//回弹
		            	// With no vertical gap, only the horizontal centering offset is applied.
		            	float dx = (width - currImgWidth*activity.imageWidth)/2;
		                activity.matrix.postTranslate(dx - imgX, 0);
		                TranslateAnimation translateAnimation = new TranslateAnimation(-(dx - imgX), 0,  0, 0);
		                translateAnimation.setDuration(400);
		                view.startAnimation(translateAnimation);
		            }
		            view.setImageMatrix(activity.matrix);
	            }else{
	        		// 向右移超过左边界
		            if (imgX > 0){
		            	if(imgY >0){
		            		activity.matrix.postTranslate(-imgX, -imgY);//放回屏幕
			                TranslateAnimation translateAnimation2 = new TranslateAnimation(imgX, 0,  imgY, 0);
			                translateAnimation2.setDuration(400);
			                view.startAnimation(translateAnimation2);	
		            	}else if(height - (imgY+activity.imageHeight*currImgHeight) >0){

		            		activity.matrix.postTranslate(-imgX, (height - (imgY+activity.imageHeight*currImgHeight)));
			                TranslateAnimation translateAnimation2 = new TranslateAnimation(imgX, 0,  -(height - (imgY+activity.imageHeight*currImgHeight)), 0);
			                translateAnimation2.setDuration(400);
			                view.startAnimation(translateAnimation2);	
		            	}else{
		            		activity.matrix.postTranslate(-imgX, 0);
			                TranslateAnimation translateAnimation2 = new TranslateAnimation(imgX, 0,  0, 0);
			                translateAnimation2.setDuration(400);
			                view.startAnimation(translateAnimation2);	
		            	}
		            }else if(width - (imgX+currImgWidth*activity.imageWidth) >0){//向左移超过右边界

		            	if(imgY >0){		            		
			            	activity.matrix.postTranslate(width - (imgX+currImgWidth*activity.imageWidth), -imgY);
			                TranslateAnimation translateAnimation2 = new TranslateAnimation(-(width - (imgX+currImgWidth*activity.imageWidth)), 0,  imgY, 0);
			                translateAnimation2.setDuration(400);
			                view.startAnimation(translateAnimation2);	
		            	}else if(height - (imgY+activity.imageHeight*currImgHeight) >0){
			            	activity.matrix.postTranslate(width - (imgX+currImgWidth*activity.imageWidth), (height - (imgY+activity.imageHeight*currImgHeight)));
			                TranslateAnimation translateAnimation2 = new TranslateAnimation(-(width - (imgX+currImgWidth*activity.imageWidth)), 0,  -(height - (imgY+activity.imageHeight*currImgHeight)), 0);
			                translateAnimation2.setDuration(400);
			                view.startAnimation(translateAnimation2);	
		            	}else{
			            	activity.matrix.postTranslate(width - (imgX+currImgWidth*activity.imageWidth), 0);
			                TranslateAnimation translateAnimation2 = new TranslateAnimation(-(width - (imgX+currImgWidth*activity.imageWidth)), 0,  0, 0);
			                translateAnimation2.setDuration(400);
			                view.startAnimation(translateAnimation2);	
		            	}
		            }//只需垂直复位
		            else if(imgY >0){
	            		activity.matrix.postTranslate(0, -imgY);
		                TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0,  imgY, 0);
		                translateAnimation2.setDuration(400);
		                view.startAnimation(translateAnimation2);	
	            	}else if(height - (imgY+activity.imageHeight*currImgHeight) >0){
	            		activity.matrix.postTranslate(0, (height - (imgY+activity.imageHeight*currImgHeight)));
		                TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0,  -(height - (imgY+activity.imageHeight*currImgHeight)), 0);
		                translateAnimation2.setDuration(400);
		                view.startAnimation(translateAnimation2);	
	            	}
	        		view.setImageMatrix(activity.matrix);
	            }
	        }
			// Resetting mode means later MOVE events leave the matrix unchanged until the next
			// ACTION_DOWN.
			activity.mode = 0;//图片移动复原
			break;
			
		// 副点抬起
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting one finger ends the pinch, and the remaining finger does not drag until a
			// fresh ACTION_DOWN sets mode 1.
			activity.mode = 0;

			break;
			
		// 移动时
		case MotionEvent.ACTION_MOVE:
	           if (activity.mode == 1) {
					// Each MOVE starts again from savedMatrix, so offsets do not pile up. A finger
					// moved (+30,-10) from startPoint translates the image by exactly that amount.
					activity.matrix.set(activity.savedMatrix);
					activity.matrix.postTranslate(event.getX() - activity.startPoint.x, event.getY() - activity.startPoint.y);
				}else if (activity.mode == 2) {// 图片双指缩放
					float newDist = spacing(event);
					// Spreads of 10 or less are ignored. Otherwise tScale is newDist/oldDist, so
					// fingers going from 50 to 100 apart give 2x around zoomCenter.
					if (newDist > 10f) {
						activity.matrix.set(activity.savedMatrix);
						float tScale = newDist / activity.oldDist;
						activity.matrix.postScale(tScale, tScale, activity.zoomCenter.x, activity.zoomCenter.y);
					}
				}
			view.setImageMatrix(activity.matrix);
			break;
			
		}
		
		// Returning true consumes every event, so the view keeps receiving the MOVE and UP events
		// of the gesture.
		return true;
	}
	
}
