/*
 * Adapts RecommendInfo items to list rows of name, description and icon. Rows are recycled with a
 * ViewHolder kept as the view tag, and icons come from ListImageLoader. RecommendImageCallback
 * stores each loaded Drawable in imageCache by position, so later getView calls for that position
 * reuse it.
 */
package com.solnerel.coupon.recommend;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnerel.coupon.api.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * APP简单列表适配器
 * 使用ViewHolder的方法，使得显示速度更快（不需要每次获取View性能更高）
 * 图片通过http加载
 *
 */
public class RecommendAdapter extends ArrayAdapter {
    private ListImageLoader imageLoader;
    /**
     * 用于存储已经下载过的Image
     * key:图片在列表中的位置
     * value:图片对应的Drawable
     */
   Map imageCache = new HashMap();
 
    public RecommendAdapter(Activity activity, List infos) {
        super(activity,0,infos);
        
        this.imageLoader = new ListImageLoader();
 
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Activity activity = (Activity) getContext();
        View rowView = convertView;
        //Reuse and restore ViewHolder
        if(rowView == null) {
             LayoutInflater inflater = activity.getLayoutInflater();
             rowView = inflater.inflate(R.layout.item_recomend, null);
             
             ViewHolder cache = new ViewHolder();
             cache.nameView = (TextView) rowView.findViewById(R.id.pname);
             cache.infoView = (TextView) rowView.findViewById(R.id.pinfo);
             cache.iconView = (ImageView) rowView.findViewById(R.id.iconimg);
             //Save ViewHolder into row(life cycle)
             rowView.setTag(cache);
        }
        ViewHolder holder = (ViewHolder)rowView.getTag();
        
        
        RecommendInfo info = (RecommendInfo) getItem(position);
        holder.nameView.setText(info.getName());
        holder.infoView.setText(info.getInfo());
        //记录当前位置
        holder.position=position;
        // Until a position's icon is cached, each getView call for it starts another download.
        if(imageCache.get(position)==null){
        	String imageUrl = info.getPicUrl();
            imageLoader.loadImage(imageUrl,
                    position,
                    new RecommendImageCallback(this,holder));
        }else{
        	holder.iconView.setImageDrawable((Drawable)imageCache.get(position));
        }      
        return rowView;
    }
}
