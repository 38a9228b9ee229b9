/*
 * Runs on the index activity's thread and turns messages from the background loader into UI steps:
 * 1 leaves the splash screen, 2 shows an error dialog whose button exits, 3 shows the update
 * prompt, 4 shows an announcement popup and 5 starts a logo download. Messages 3 and 4 also stop
 * the loading animation and reveal the start button so the user can go on by hand.
 */
package com.solnerel.coupon.api;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

class IndexHandler extends Handler {

    IndexHandler(ActivityIndex actIndex,Button bt){
        super();
        outer = actIndex;
        button = bt;
    }
    
    //处理图片下载及版本更新消息
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                //下载成功
                Intent intent = new Intent();
                // A first run or an installed version newer than the saved one opens the
                // introduction, and both flags are saved so later launches go to the main
                // activity; e.g. saved 5 with current 6 shows the intro once and stores 6.
                if( outer.firstRun || outer.versionCode > outer.savedVersion) {
                    intent.setClass(outer, ActivityIntroduce.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("pagein", 0);
                    intent.putExtras(bundle);
                    //记录引导设置
                    SharedPreferences SP = outer.getPreferences(android.content.Context.MODE_PRIVATE);
                    SharedPreferences.Editor SPE = SP.edit();
                    SPE.putBoolean("first", false);
                    SPE.putInt("ver", outer.versionCode);
                    SPE.commit();
                } else {
                    intent.setClass(outer, ActivityMain.class);
                }
                outer.startActivity(intent);
                outer.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                outer.finish();
                System.gc();
                break;
            case 2:
                //数据有问题
                new AlertDialog.Builder(outer).
                        setTitle("提示").
                        setMessage((String)msg.obj).
                        setPositiveButton("退出程序", new ExitAppListener(this)).
                        create().show();
                break;
            case 3:
                //要求升级
                outer.versionIntroduce = CouponUtils.replaceAll(outer.versionIntroduce, "*#68#*","\r\n");
                button.setVisibility(View.VISIBLE);
                outer.loadingView.clearAnimation();
                outer.loadingView.setVisibility(View.GONE);
                new AlertDialog.Builder(outer).
                setTitle("升级提示").
                setMessage("检查到有新的软件版本，是否升级？\n[当前版本]："+outer.versionName+"\n[新的版本]："+outer.newVersionName+"\n[软件更新说明]：\n    "+outer.versionIntroduce).
                setPositiveButton("直接下载", new DirectDownloadListener(this)).
                setNeutralButton("市场下载", new MarketDownloadListener(this)).
                setNegativeButton("取消", new UpdateCancelListener(this)).
                create().show();
                break;
            case 4:
                //公告信息
                outer.showInfoPopup(outer,outer.findViewById(R.id.logo523),"请您关注",(String)msg.obj,outer.screenWidth*9/10,outer.screenHeight*3/4);
                // Stores the shown announcement number under disinfo; the loader sends an
                // announcement only while infoNum exceeds shownInfoNum.
                SharedPreferences.Editor SPE = outer.getPreferences(android.content.Context.MODE_PRIVATE).edit();
                SPE.putInt("disinfo", outer.infoNum);
                SPE.commit();
                button.setVisibility(View.VISIBLE);
                outer.loadingView.clearAnimation();
                outer.loadingView.setVisibility(View.GONE);
                break;
            case 5:
                //下载Logo
                int logoVer = ((Integer)msg.obj).intValue();
                // The logo download runs on its own thread because it performs network I/O.
                new Thread(new LogoDownloadTask(this,logoVer)).start();
                break;
            default:
                break;
        }
    }

    final ActivityIndex outer;

    private final Button button;
}
