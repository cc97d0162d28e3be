// Stand-in for the keep-marker interface of the vendor face-liveness / bio-security SDK (com.alipay.biometrics),
// which no registry serves. Classes that implement it keep their names under shrinking; it has no members.
package com.alipay.biometrics.common.proguard;

public interface INotProguard {
}
