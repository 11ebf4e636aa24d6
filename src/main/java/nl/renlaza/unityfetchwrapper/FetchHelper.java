/*
 * Wires the Fetch download library into an Android host by creating a notification channel and a
 * notification manager, and by relaying every download event to optional callbacks. The static
 * fetch field is the only state shared here: setFetch stores it, and the notification manager
 * built in setNotificationsManager reads it whenever Fetch asks for an instance. The expected
 * order is to call setNotificationsManager on the configuration builder, build the Fetch from that
 * configuration, pass it to setFetch, and then call registerListener on it.
 */
package nl.renlaza.unityfetchwrapper;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tonyodev.fetch2.DefaultFetchNotificationManager;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2core.DownloadBlock;

import java.util.List;

import nl.renlaza.unityfetchwrapper.functions.DownloadBlockUpdatedFunc;
import nl.renlaza.unityfetchwrapper.functions.DownloadErrorFunc;
import nl.renlaza.unityfetchwrapper.functions.DownloadFunc;
import nl.renlaza.unityfetchwrapper.functions.ProgressFunc;
import nl.renlaza.unityfetchwrapper.functions.QueuedFunc;
import nl.renlaza.unityfetchwrapper.functions.StartedFunc;

public class FetchHelper {

  /**
   * Shared between setFetch and the anonymous notification manager, which returns it for every
   * namespace; it stays null until setFetch runs.
   */
  private static Fetch fetch;

  /**
   * The channel that setNotificationsManager creates and that its notification manager posts to.
   */
  private static final String NOTIFICATION_CHANNEL_ID = "FetchDownloaderNotifications";

  public FetchHelper()
  {

  }

  /**
   * Gives the path of the shared public Downloads folder on external storage as a plain string for
   * callers that need a target path.
   */
  public static String getDownloadsDirectory() {
    return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
  }

  /**
   * Has to run once the Fetch built from the configuration exists, or the notification manager has
   * no instance to hand back.
   */
  public static void setFetch(Fetch fetch) { FetchHelper.fetch = fetch; }

  public static void setNotificationsManager(FetchConfiguration.Builder configurationBuilder, Activity activity) {
    // Notification channels only exist from API 26 (O), so on older devices the channel step is
    // skipped and only the notification manager is installed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Low importance shows download progress without sound or heads-up popups.
      int importance = NotificationManager.IMPORTANCE_LOW;
      NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Downloads", importance);
      notificationChannel.setDescription("Shows the status of downloads");
      NotificationManager notificationManager = activity.getSystemService(NotificationManager.class);
      notificationManager.createNotificationChannel(notificationChannel);
    }
    configurationBuilder.setNotificationManager(new DefaultFetchNotificationManager(activity) {

      @NonNull
      @Override
      public Fetch getFetchInstanceForNamespace(@NonNull String namespace) {
        return FetchHelper.fetch;
      }

      @NonNull
      @Override
      public String getChannelId(int downloadId, @NonNull Context context) {
        return NOTIFICATION_CHANNEL_ID;
      }
    });
  }

  /**
   * Each call adds a new listener to the given Fetch, so calling it twice delivers each event
   * twice. Any callback passed as null makes that event silently ignored.
   */
  @SuppressWarnings("unused")
  public static void registerListener(
    Fetch fetch,
    @Nullable DownloadFunc onAdded,
    @Nullable QueuedFunc onQueued,
    @Nullable DownloadFunc onWaitingNetwork,
    @Nullable DownloadFunc onCompleted,
    @Nullable DownloadErrorFunc onError,
    @Nullable DownloadBlockUpdatedFunc onDownloadBlockUpdated,
    @Nullable StartedFunc onStarted,
    @Nullable ProgressFunc onProgress,
    @Nullable DownloadFunc onPaused,
    @Nullable DownloadFunc onResumed,
    @Nullable DownloadFunc onCancelled,
    @Nullable DownloadFunc onRemoved,
    @Nullable DownloadFunc onDeleted) {

    fetch.addListener(new FetchListener() {

      @Override
      public void onAdded(Download download) {
        if (onAdded != null) onAdded.call(download);
      }

      @Override
      public void onQueued(Download download, boolean waitingOnNetwork) {
        if (onQueued != null) onQueued.call(download, waitingOnNetwork);
      }

      @Override
      public void onWaitingNetwork(Download download) {
        if (onWaitingNetwork != null) onWaitingNetwork.call(download);
      }

      @Override
      public void onCompleted(Download download) {
        if (onCompleted != null) onCompleted.call(download);
      }

      @Override
      public void onError(Download download, com.tonyodev.fetch2.Error error, Throwable throwable) {
        // The Throwable from Fetch is not forwarded; callers receive only the download and the
        // Fetch error value.
        if (onError != null) onError.call(download, error);
      }

      @Override
      public void onDownloadBlockUpdated(Download download, DownloadBlock downloadBlock, int totalBlocks) {
        if (onDownloadBlockUpdated != null) onDownloadBlockUpdated.call(download, downloadBlock, totalBlocks);
      }

      @Override
      public void onStarted(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {
        if (onStarted != null) onStarted.call(download, downloadBlocks, totalBlocks);
      }

      @Override
      public void onProgress(Download download, long etaInMilliseconds, long downloadedBytesPerSecond) {
        if (onProgress != null) onProgress.call(download, etaInMilliseconds, downloadedBytesPerSecond);
      }

      @Override
      public void onPaused(Download download) {
        if (onPaused != null) onPaused.call(download);
      }

      @Override
      public void onResumed(Download download) {
        if (onResumed != null) onResumed.call(download);
      }

      @Override
      public void onCancelled(Download download) {
        if (onCancelled != null) onCancelled.call(download);
      }

      @Override
      public void onRemoved(Download download) {
        if (onRemoved != null) onRemoved.call(download);
      }

      @Override
      public void onDeleted(Download download) {
        if (onDeleted != null) onDeleted.call(download);
      }
    });
  }
}
