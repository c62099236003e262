package com.mx.calvafen.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mx.calvafen.R;
import com.mx.calvafen.ui.main.activity.MainActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    String messageData;
    // Override onMessageReceived() method to extract the
    // title and
    // body from the message passed in FCM
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        //En este caso nosotros mismos construimos la notificación tomando únicamente el titulo y el cuerpo del mensaje
        String from = message.getFrom();
        messageData = message.getData().get("contents");

        // Only notification messages return a non-null getNotification(). Data-only messages are
        // neither shown nor broadcast.
        if (message.getNotification() != null) {
            mostrarNotificacion(message.getNotification().getTitle(), message.getNotification().getBody());
            broadCastTheNotification(message.getNotification().getBody());
        }
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    private void broadCastTheNotification(String body) {
        // Receivers must listen for this exact action and read the body under the
        // "notification_message_type" key.
        Intent i = new Intent("com.mx.calvafen_FCM-MESSAGE");
        i.putExtra("notification_message_type", body);
        LocalBroadcastManager.getInstance(this).sendBroadcast(i);
    }

    private void mostrarNotificacion(String title, String body) {
        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // MainActivity shows "contents": the data's "contents", or else the body.
        intent.putExtra("contents", messageData != null ? messageData : body);
        // FLAG_ONE_SHOT lets this pending intent be sent only once; FLAG_UPDATE_CURRENT gives an
        // untapped one this message's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_ONE_SHOT|PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // On Android 8 and later, a channel with id "default" must exist or the notification is
        // not shown. The title is always "Calvafen".
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "default")
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle("Calvafen")
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setContentIntent(pendingIntent);

        NotificationManager manager= (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // The fixed id 0 means each new notification replaces the one still shown.
        manager.notify(0, notificationBuilder.build());
    }
}
