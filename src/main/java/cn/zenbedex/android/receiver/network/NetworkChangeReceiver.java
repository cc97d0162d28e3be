/*
 * A singleton broadcast receiver that tracks the device's network type and notifies listeners when
 * connectivity returns. register installs the shared instance with an action filter and a
 * permission, both produced at run time. It then replays any sticky intent returned by the
 * registration, so lastNetworkType starts from the current state. onReceive ignores broadcasts
 * that repeat the previous type. It calls onNetworkChanged on the listeners only when the network
 * is connected and the previous type was 0.
 */
package cn.zenbedex.android.receiver.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.zenbedex.android.config2.NetworkTypeUtil;

import java.util.ArrayList;
import java.util.List;

public final class NetworkChangeReceiver extends BroadcastReceiver {

    // Decodes an obfuscated string constant.
    private static String unscramble(String encoded, int salt) {
        // Uses the same pair-to-byte and chained-XOR scheme as TokenRecord, except that later
        // bytes use a key taken from the salt XORed with a constant. The same input therefore
        // decodes differently for different salts.
        try {
            int length = encoded.length() / 2;
            char[] buffer = encoded.toCharArray();
            byte[] data = new byte[length];
            String lookup = "";
            for (int i = 0; i < length; i++) {
                int high = lookup.indexOf(buffer[(i << 1)]);
                high <<= 4;
                high |= lookup.indexOf(buffer[((i << 1) + 1)]);
                data[i] = (byte) high;
            }
            byte key2 = (byte) (salt ^ 0x7d);
            byte prev = data[0];
            data[0] = (byte) (prev ^ 0x6d);
            prev = data[0];
            for (int i = 1; i < length; i++) {
                byte curr = data[i];
                byte val = (byte) (prev ^ curr ^ key2);
                prev = val;
                data[i] = val;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public interface Listener {
        void onNetworkChanged();
    }

    /**
     * Shared by every caller through the singleton. addListener keeps it free of duplicates.
     */
    private List listeners = new ArrayList();

    /**
     * The value -1 means no type has been seen yet, so the first broadcast passes the same-type
     * check unless getNetworkType itself returns -1.
     */
    private int lastNetworkType = -1;

    public static final class InstanceHolder {
        private static final NetworkChangeReceiver INSTANCE = new NetworkChangeReceiver();
        public static NetworkChangeReceiver getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            if (intent == null) {
                return;
            }
            String action = unscramble("", 114);
            // Broadcasts whose action does not match are dropped without touching lastNetworkType.
            if (!action.equals(intent.getAction())) {
                return;
            }

            int currentNetworkType = NetworkTypeUtil.getNetworkType(context);
            if (lastNetworkType == currentNetworkType) {
                return;
            }

            if (NetworkTypeUtil.isNetworkConnected(context)) {
                // walks the listeners without notifying them
                for (Listener listener : (List<Listener>) listeners) {
                }
                // Listeners fire only on a change away from type 0, for example from 0 to a
                // connected type 1. A change from 1 to 2 updates the stored type but notifies no
                // one.
                if (lastNetworkType == 0) {
                    for (Object obj : listeners) {
                        if (obj != null) {
                            ((Listener) obj).onNetworkChanged();
                        }
                    }
                }

            } else {
                // walks the listeners without notifying them
                for (Listener listener : (List<Listener>) listeners) {
                }
            }

            // Stored for both the connected and the disconnected outcome, so the next broadcast
            // compares against this one. If an exception occurs earlier, the catch swallows it and
            // the old type stays in place.
            lastNetworkType = currentNetworkType;
        } catch (Throwable t) {
        }
    }

    private static boolean registered = false;

    public static void register(Context context) {
        try {
            String action = unscramble("", 34);
            IntentFilter filter = new IntentFilter(action);
            NetworkChangeReceiver receiver = InstanceHolder.getInstance();
            String permission = unscramble("", 112);
            // Only broadcasters holding the permission can reach this receiver. The returned
            // intent is the current sticky broadcast for the filter, if there is one, and it is
            // fed to onReceive to set the starting type.
            Intent currentValue = context.registerReceiver(receiver, filter, permission, null);
            if (currentValue != null) {
                InstanceHolder.getInstance().onReceive(context, currentValue);
            }
            // Set only when registerReceiver did not throw, which lets unregister skip the call
            // otherwise.
            registered = true;
        } catch (Throwable t) {
        }
    }

    public static void addListener(Listener listener) {
        if (listener == null) {
            return;
        }
        NetworkChangeReceiver receiver = InstanceHolder.getInstance();
        // contains compares with equals, so a listener equal to one already in the list is not
        // added again.
        if (!receiver.listeners.contains(listener)) {
            receiver.listeners.add(listener);
        }
    }

    /**
     * Unlike register, this method does not catch exceptions, so an unregisterReceiver failure,
     * such as a different context being passed, reaches the caller.
     */
    public static void unregister(Context context) {
        if (registered) {
            context.unregisterReceiver(InstanceHolder.getInstance());
        }
    }
}
