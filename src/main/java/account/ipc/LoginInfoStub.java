/*
 * Serves the signed-in user's login details to other processes over Binder. A remote call arrives
 * in onTransact, which checks the interface descriptor; for code 1 it calls getLoginInfo and
 * writes the result into the reply parcel. getLoginInfo takes the token and full name from the
 * application object and the member id and phone number from EventPoster, and returns null when no
 * one is logged in.
 */
package account.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.galviza.jalrevo.account.ILoginInfoInterface;
import com.galviza.jalrevo.account.LoginInfo;
import com.galviza.jalrevo.core.base.BaseApplication;

import app.event.EventPoster;

public final class LoginInfoStub extends Binder implements ILoginInfoInterface {
    @Override // com.galviza.jalrevo.account.ILoginInfoInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        LoginInfo loginInfo;
        String descriptor = "com.galviza.jalrevo.account.ILoginInfoInterface";
        // Codes from 1 to 16777215 must begin with this descriptor header; enforceInterface throws
        // if the caller wrote a different one.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // This code only asks which interface the binder implements, so the reply holds just the
        // descriptor string.
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        } else if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        } else {
            loginInfo = getLoginInfo();
            reply.writeNoException();
            // A leading 1 or 0 flag tells the reader whether a LoginInfo follows, so a logged-out
            // user reads back as null.
            if (loginInfo != null) {
                reply.writeInt(1);
                loginInfo.writeToParcel(reply, 1);
            } else {
                reply.writeInt(0);
            }
            return true;
        }
    }

    @Override // com.galviza.jalrevo.account.ILoginInfoInterface
    public final LoginInfo getLoginInfo() {
        if (BaseApplication.hasLogin()) {
            String token = BaseApplication.get().getToken();
            String memberId = EventPoster.getMemberId();
            String phoneNumber = EventPoster.getPhoneNumber();
            String fullName = BaseApplication.get().getUser().getFullName();
            LoginInfo loginInfo = new LoginInfo();
            loginInfo.token = token;
            loginInfo.memberId = memberId;
            loginInfo.phoneNumber = phoneNumber;
            loginInfo.fullName = fullName;
            return loginInfo;
        }
        return null;
    }
}
