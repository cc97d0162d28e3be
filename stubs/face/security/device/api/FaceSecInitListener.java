// Stand-in for the init callback of the face-guard device SDK (face.security.device), which no registry
// serves. FaceSecDevice calls it once its init has ended, with the result code.
package face.security.device.api;

public interface FaceSecInitListener {

    void onInitFinish(int code);
}
