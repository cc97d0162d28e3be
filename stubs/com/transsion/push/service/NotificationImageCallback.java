// Stand-in for the image callback of the Transsion push SDK (com.transsion.push), which no registry serves. Once
// a message's images are loaded it shows the message's notification with them.
package com.transsion.push.service;

import android.graphics.Bitmap;

import com.transsion.push.bean.PushMessage;
import com.transsion.push.utils.ImageLoadTask;

import java.util.Map;

public class NotificationImageCallback implements ImageLoadTask.Callback {

    @Override
    public void onImagesLoaded(PushMessage message, Map<String, Bitmap> images) {
        PushServiceUtils.showNotification(message, images);
    }
}
