package jp.co.fennevo.reserve.score.device;

import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The device the app runs on under Robolectric, as a real phone (the host's part, for the runner and the tests):
 * the Build values of a Pixel 7, so that the course-map SDK's emulator check (GLSDKSetting) sees a phone; the device's
 * ANDROID_ID (ConfigCrypto.getAndroidId signs the SDK's API calls with it); and a stand-in for the device's Android
 * Keystore (provider "AndroidKeyStore": AES keys kept in memory), which Robolectric lacks and GLSDKSetting's
 * MasterKeys / EncryptedSharedPreferences need; and free storage (Robolectric's StatFs reports none: a 128 GB phone
 * with half of it free). Call {@link #setUp()} before the Application is created.
 */
public final class Phone {

    public static final String ANDROID_ID = "5f2c3a9b8d7e6f10";

    private Phone() {
    }

    public static void setUp() {
        ShadowBuild.setFingerprint("google/panther/panther:15/AP4A.250205.002/12821496:user/release-keys");
        ShadowBuild.setModel("Pixel 7");
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setBrand("google");
        ShadowBuild.setDevice("panther");
        ShadowBuild.setProduct("panther");
        ShadowBuild.setHardware("panther");
        ShadowBuild.setBoard("panther");
        ShadowBuild.setTags("release-keys");
        ShadowBuild.setType("user");
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, ANDROID_ID);
        ShadowStatFs.registerStats("/", 32 * 1024 * 1024, 16 * 1024 * 1024, 16 * 1024 * 1024);
        // a fresh keystore per set-up, as a fresh device has (the provider also holds this sandbox's classes)
        Security.removeProvider(KeyStoreProvider.NAME);
        Security.addProvider(new KeyStoreProvider());
    }

    /** Stand-in for the Android Keystore: KeyStore "AndroidKeyStore" and KeyGenerator "AES" (KeyGenParameterSpec). */
    public static final class KeyStoreProvider extends Provider {
        static final String NAME = "AndroidKeyStore";
        final Map<String, SecretKey> keys = Collections.synchronizedMap(new LinkedHashMap<>());

        public KeyStoreProvider() {
            super(NAME, "1.0", "stand-in for the device's Android Keystore");
            putService(new Service(this, "KeyStore", NAME, Store.class.getName(), null, null) {
                @Override
                public Object newInstance(Object param) {
                    return new Store(keys);
                }
            });
            putService(new Service(this, "KeyGenerator", "AES", Generator.class.getName(), null, null) {
                @Override
                public Object newInstance(Object param) {
                    return new Generator(keys);
                }
            });
        }
    }

    static final class Store extends KeyStoreSpi {
        private final Map<String, SecretKey> keys;

        Store(Map<String, SecretKey> keys) {
            this.keys = keys;
        }

        @Override public Key engineGetKey(String alias, char[] password) { return keys.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return keys.containsKey(alias) ? new Date() : null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { keys.put(alias, (SecretKey) key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { keys.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(new ArrayList<>(keys.keySet())); }
        @Override public boolean engineContainsAlias(String alias) { return keys.containsKey(alias); }
        @Override public int engineSize() { return keys.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return keys.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    static final class Generator extends KeyGeneratorSpi {
        private final Map<String, SecretKey> keys;
        private KeyGenParameterSpec spec;
        private SecureRandom random = new SecureRandom();

        Generator(Map<String, SecretKey> keys) {
            this.keys = keys;
        }

        @Override
        protected void engineInit(SecureRandom r) {
            throw new UnsupportedOperationException("the Android Keystore needs a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom r) {
            spec = (KeyGenParameterSpec) params;
            if (r != null) random = r;
        }

        @Override
        protected void engineInit(int keySize, SecureRandom r) {
            throw new UnsupportedOperationException("the Android Keystore needs a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            byte[] b = new byte[(spec.getKeySize() > 0 ? spec.getKeySize() : 256) / 8];
            random.nextBytes(b);
            SecretKey key = new SecretKeySpec(b, "AES");
            keys.put(spec.getKeystoreAlias(), key);
            return key;
        }
    }
}
