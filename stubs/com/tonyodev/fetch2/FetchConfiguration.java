// Stand-in for the Fetch download library, which no registry here serves; not shipped in the jar.
package com.tonyodev.fetch2;

import android.content.Context;

/** What a Fetch is made from: its namespace and the notification manager that shows its downloads. */
public class FetchConfiguration {
    final String namespace = "default";
    final DefaultFetchNotificationManager notificationManager;

    private FetchConfiguration(DefaultFetchNotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    public static class Builder {
        private DefaultFetchNotificationManager notificationManager;

        public Builder(Context context) {
        }

        public Builder setNotificationManager(DefaultFetchNotificationManager notificationManager) {
            this.notificationManager = notificationManager;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(notificationManager);
        }
    }
}
