// Stand-in for androidx.security:security-crypto's MasterKeys, whose Android key store is not there under Robolectric: names a key alias only.
package androidx.security.crypto;

public final class MasterKeys {
    public static final String AES256_GCM_SPEC = "_androidx_security_master_key_";

    public static String getOrCreate(String keyGenParameterSpec) {
        return keyGenParameterSpec;
    }
}
