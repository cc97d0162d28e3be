package cn.zenbedex.android.device.info;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;

import cn.zenbedex.android.config2.PermissionUtils2;

/**
 * 通过系统获取设备唯一标识</p>
 */
public final class ServiceIdClient {

    /**
     * 获取设备唯一标识
     */
    static public String getIdentifier(Context context) {
        String id = "";
        if (context != null && Looper.getMainLooper() != Looper.myLooper()) {
            String name = decryptString("", 27);
            if (!PermissionUtils2.isPermissionGranted(context, name)) {
                return decryptString("", 54);
            }
            BinderWaiter waiter = new BinderWaiter((byte) 0);
            try {
                Intent intent = new Intent(decryptString("", 90));
                intent.setPackage(decryptString("", 77));
                boolean bindService = context.bindService(intent, waiter, 1);
                if (bindService){
                    ServiceIdClient.IdServiceProxy proxy = new ServiceIdClient.IdServiceProxy(waiter.takeBinder());
                    boolean crl = proxy.isTrackingEnabled(true);
                    if (!crl) {
                        id = proxy.getId();
                        return id;
                    } else {
                        id= decryptString("", 112);
                        return id;
                    }
                }
            } catch (Throwable e) {
            } finally {
                // 无论结果如何都解除绑定
                try {
                    context.unbindService(waiter);
                } catch (Throwable e) {
                }
            }
        }
        return "";
    }


    public final static class IdServiceProxy implements IInterface {
        private final IBinder remote;

        /**
         * 从远程服务读取标识
         */
        public final String getId() {
            if (this.remote == null) {
                return "";
            } else {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    String token = decryptProxyString("", 43);
                    data.writeInterfaceToken(token);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } catch (Throwable e) {
                    reply.recycle();
                    data.recycle();
                    return "";
                }
                reply.recycle();
                data.recycle();
                return result;
            }
        }

        private static String decryptProxyString(String encoded, int key) {
            try {
                String alphabet = "";
                int realSize = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[realSize];
                for (int i = 0; i < realSize; i++)
                {
                    int hh = alphabet.indexOf(chars[i*2]);
                    int ll = alphabet.indexOf(chars[i*2+1]);
                    hh = hh << 4;
                    hh = hh | ll;
                    bytes[i] = (byte) hh;
                }
                key ^= 0x61;
                byte current = (byte)0x2D;
                current ^= bytes[0];
                bytes[0] = current;
                for (int i = 1; i < realSize; i++)
                {
                    current ^= bytes[i];
                    current ^= key;
                    bytes[i] = current;
                }

                return new String(bytes, "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public final boolean isTrackingEnabled(boolean flag) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean result;
            try {
                String token = decryptProxyString("", 89);
                data.writeInterfaceToken(token);
                data.writeInt(1);
                this.remote.transact(2, data, reply, 0);
                reply.readException();
                result = 0 != reply.readInt();
            } catch (Throwable e) {
                reply.recycle();
                data.recycle();
                return false;
            }
            reply.recycle();
            data.recycle();
            return result;
        }

        @Override
        public final IBinder asBinder() {
            return this.remote;
        }

        public IdServiceProxy(IBinder remote) {
            this.remote = remote;
        }
    }

    public final static class BinderWaiter implements ServiceConnection {
        private boolean bound = false;
        private LinkedBlockingQueue binderQueue = new LinkedBlockingQueue(1);

        private BinderWaiter() {
        }

        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            try {
                this.binderQueue.put(binder);
            } catch (Exception e) {
            }

        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {

        }

        public final IBinder takeBinder() {
            if (!this.bound) {
                this.bound = true;
                try {
                    return (IBinder) this.binderQueue.take();
                } catch (Exception e) {
                    return null;
                }
            } else {
                return null;
            }
        }

        public BinderWaiter(byte unused) {
            this();
        }
    }


    static {
        decryptString("", 111);
        decryptString("", 94);
    }

    private static String decryptString(String paramString,int PassWordIDcode) {

        try {
            String strUnSignPassWord = "";
            int iStrSize = paramString.length();
            int iRealSize = iStrSize / 2;
            char[] chStrBin = paramString.toCharArray();//拿出字符串中的字符数组
            byte[] bByte = new byte[iRealSize];//生成2转成1后长度的字节数组
            for (int i = 0; i < iRealSize; i++)
            {
                int hh = strUnSignPassWord.indexOf(chStrBin[i*2]);
                int ll = strUnSignPassWord.indexOf(chStrBin[i*2+1]);
                hh = hh << 4;
                hh = hh | ll;
                bByte[i] = (byte) hh;
            }
            PassWordIDcode ^= 52;
            byte byTemp = (byte)0x6E;
            int intTot  = bByte[0];
            byTemp ^= intTot;
            bByte[0] = byTemp;
            for (int i = 1; i < iRealSize; i++)
            {
                byTemp ^= bByte[i];
                byTemp ^= PassWordIDcode;
                bByte[i] = byTemp;
            }

            return new String( bByte, "");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }



}
