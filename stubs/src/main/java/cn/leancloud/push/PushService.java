// Stand-in for the LeanCloud push service: there is no push server here, so it is a plain
// Service that binds nothing.
package cn.leancloud.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
