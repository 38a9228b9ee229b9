/*
 * Posts and cancels status-bar notifications through one shared NotificationManager obtained from
 * the first context given to getInstance. showNotification builds a notification with a pending
 * activity intent. It then optionally inflates the notification's own layout to find the icon view
 * and swap in a stored image. findIconView walks that view tree for an ImageView with the platform
 * icon id.
 */
package com.lorvilix.coverscreen.icons;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class NotificationHelper {
    private static NotificationHelper instance = null;
    private NotificationManager notificationManager = null;
    /**
     * Replaced on every getInstance call and used for building notifications and intents, while
     * notificationManager keeps the service from the first context.
     */
    private static Context appContext;

    private NotificationHelper(Context context) {
        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    /**
     * Returns the deepest match it finds, searching children from last to first. Example: a group
     * with [ImageView(id icon), TextView] first checks the TextView (null), then returns the
     * ImageView because its id matches. A plain ImageView returns itself whatever its id; the
     * calling level checks the id.
     */
    private ImageView findIconView(View view) {
        ImageView iconView = null;
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = vg.getChildCount(); i > 0; --i) {
                iconView = findIconView(vg.getChildAt(i - 1));
                if (iconView != null) {
                    if (iconView.getId() == android.R.id.icon) {
                        return iconView;
                    }
                }
            }
            return null;
        } else {
            if (view instanceof ImageView) {
                iconView = (ImageView) view;
            }
        }
        return iconView;
    }

    public static NotificationHelper getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            instance = new NotificationHelper(appContext);
        }
        return instance;
    }

    public final void cancelNotification(int notificationId) {
        this.notificationManager.cancel(notificationId);
    }

    /**
     * The notification is always posted; a non-empty pushMessageImageUrl also puts its stored
     * image in the icon view.
     */
    public final void showNotification(int notificationId, int backgroundDrawableId,
            String tickerText, String contentTitle, String contentText, Intent intent, int flag,
            String pushMessageImageUrl) {
        Notification notification = new Notification();
        notification.icon = android.R.drawable.ic_menu_share;
        notification.tickerText = tickerText;
        notification.flags = flag;
        // With request code 0 and FLAG_UPDATE_CURRENT, each call updates the extras of the same
        // pending intent rather than creating a new one.
        PendingIntent contentIntent = PendingIntent.getActivity(appContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // This fills notification.contentView, which the image step below reads for its layout id.
        notification.setLatestEventInfo(appContext, contentTitle, contentText, contentIntent);
        if (pushMessageImageUrl != null) {
            if (pushMessageImageUrl.length() != 0) {
                if (notification != null) {
                    try {
                        // The layout is inflated only to learn the icon view's id; the bitmap is
                        // applied through contentView, not through this inflated copy.
                        View viewContent = View.inflate(appContext,
                                notification.contentView.getLayoutId(), null);
                        ImageView imageView = findIconView(viewContent);
                        String imagePath = AppConfig.getImagePath(appContext, ConfigKeys.IMAGE_DIR,
                                pushMessageImageUrl);
                        Bitmap bitmap = ImageCache.getInstance().getBitmap(appContext, imagePath);
                        if (bitmap != null) {
                            // A missing icon view makes imageView null; the notification is then
                            // shown without the image.
                            notification.contentView.setImageViewBitmap(imageView.getId(), bitmap);
                        }
                    } catch (Exception e) {
                        // Any failure in the image step is caught, and the notification is still
                        // posted without the image.
                        Logger.logInfo("NotificationManagerTool >> " + e.getMessage());
                    }
                }
            }
        }
        // Posting with an id already in use replaces that earlier notification.
        this.notificationManager.notify(notificationId, notification);
    }
}
