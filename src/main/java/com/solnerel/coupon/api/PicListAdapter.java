/*
 * Binds shop records to grid or list cells, showing a name, a print icon chosen by the phone field
 * and an image keyed by the address field. An image is taken from the bitmapCache map, then from a
 * PNG in the app's private files, and failing both is downloaded through AsyncImageLoader. The
 * download's PicImageCallback fills both the file and the cache, and the cache is never trimmed.
 */
package com.solnerel.coupon.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PicListAdapter   extends ArrayAdapter {
	private AsyncImageLoader imageLoader = new AsyncImageLoader();
	/**
	 * Keyed by the item's address string; PicImageCallback also adds downloaded bitmaps here.
	 */
	Map bitmapCache=new HashMap();
	LayoutInflater inflater;
	Context context;
	public PicListAdapter(Context context, List objects) {
		super(context, 0, objects);
		this.context=context;
		inflater=LayoutInflater.from(this.context);
		System.gc();
	}
    // Saves the bitmap as PNG to the app's private storage
    public boolean saveBitmap(Bitmap bm,String fileName) { 
            // A null bitmap returns false without touching storage. Otherwise the result is true
            // once the file opens and compress has run, and MODE_PRIVATE replaces any earlier file
            // of the same name.
            boolean b = false;    
            if ( bm == null ) { 
                    return b; 
            } 
            FileOutputStream fos = null; 
            try { 
            	fos = getContext().openFileOutput(fileName, Context.MODE_PRIVATE);            				
                bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
                b = true;
            } catch ( FileNotFoundException e ) { 
                    e.printStackTrace(); 
            } finally {                 	                	
            		try {
            			if (fos != null) {
                        fos.flush();
                        fos.close();
            			}
						} catch (IOException e) {
							e.printStackTrace();
						}                        
            } 
            return b; 
    } 
      public View getView(int position, View convertView, ViewGroup parent) {
    	
		PicViewHolder holder;
		if (convertView == null) {
			LayoutInflater layoutInflater = ((Activity) getContext()).getLayoutInflater();
			View view=null;
			// The layout is chosen only when a cell is inflated, so a recycled view keeps
			// whichever layout it was built with.
			if(ActivityMain.gridMode){
			 view = layoutInflater.inflate(R.layout.item_gird, parent, false);}else{
			 view = layoutInflater.inflate(R.layout.item_list, parent, false);
			 }
			holder = new PicViewHolder(this);	
			holder.titleView = (TextView) view.findViewById(R.id.titles);
			holder.imageView = (ImageView) view.findViewById(R.id.imgs);
			holder.printIcon=(ImageView) view.findViewById(R.id.print);
			view.setTag(holder);
			convertView = view;
		} else {
			holder = (PicViewHolder) convertView.getTag();
		}		

		// Set before any async load so that PicImageCallback can tell whether this holder still
		// shows the row it asked for.
		holder.position = position;   
		    ShopInfo item = (ShopInfo) getItem(position);
        	holder.titleView.setText(item.getName());             	
		// Only the value "2" selects the print icon; any other value, null included, selects
		// printno.
		if("2".equals(item.getPhone())){
			holder.printIcon.setImageResource(R.drawable.print);
			} else{
				holder.printIcon.setImageResource(R.drawable.printno);
			}
        
     	// Image lookup order: memory cache, private file, then download
     	FileInputStream fis=null;
         try{        		  
        	  // A missing file throws, and the exception is only logged, leaving fis null so that
        	  // the download branch runs.
        	  fis =getContext().openFileInput(item.getAddress()+".png");       	
			} catch(Exception e){
			e.printStackTrace();
		}  	 
 	    // Memory cache is checked after opening the file, so a cache hit leaves that stream
 	    // unread; the stream is closed either way.
 	    Bitmap cachedImage=  (Bitmap)bitmapCache.get(item.getAddress());
 	 if(cachedImage!=null){
 	     	 holder.imageView.setImageBitmap(cachedImage); 
 	 }else {	  
	         if(fis!=null){	        	
			 Bitmap bm = BitmapFactory.decodeStream(fis);	
			 holder.imageView.setImageBitmap(bm);
			 // Caching the decode lets later binds skip the file. A failed decode stores null,
			 // which the next lookup treats as a miss.
			 bitmapCache.put(item.getAddress(), bm);
			 }else{
			 	holder.imageView.setImageResource(R.drawable.bg_image_btn);
			 String imgUrl="http://pics.example/images/classimage/"+item.getAddress()+".png";
			 imageLoader.loadDrawable(imgUrl,item.getAddress(),position, new PicImageCallback(this, holder,item));
		}
 	 }
		if (fis != null) {
			try {
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return convertView;
	}
}
