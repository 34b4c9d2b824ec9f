/*
 * Supplies the ADB library with an RSA private key and a self-signed X.509 certificate, and checks
 * the library's connection object by reflection. The constructor loads private.key (raw PKCS#8
 * bytes) and cert.pem (PEM text) from the app's files directory. If either file is absent, it
 * generates a fresh 2048-bit pair, signs a certificate with it and writes both files, so later
 * instances reuse that identity. getPrivateKey and getCertificate return what the constructor left
 * in the two fields. connect and isConnected use connectionThreadIsHung, which reads the private
 * mConnectAttempted flag of the current AdbConnection.
 */
package com.drarotia.launcher.shell;

import android.content.Context;
import android.os.Build;
import android.sun.misc.BASE64Encoder;
import android.sun.security.x509.AlgorithmId;
import android.sun.security.x509.CertificateAlgorithmId;
import android.sun.security.x509.CertificateExtensions;
import android.sun.security.x509.CertificateIssuerName;
import android.sun.security.x509.CertificateSerialNumber;
import android.sun.security.x509.CertificateSubjectName;
import android.sun.security.x509.CertificateValidity;
import android.sun.security.x509.CertificateVersion;
import android.sun.security.x509.CertificateX509Key;
import android.sun.security.x509.KeyIdentifier;
import android.sun.security.x509.PrivateKeyUsageExtension;
import android.sun.security.x509.SubjectKeyIdentifierExtension;
import android.sun.security.x509.X500Name;
import android.sun.security.x509.X509CertImpl;
import android.sun.security.x509.X509CertInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.github.muntashirakon.adb.AbsAdbConnectionManager;
import io.github.muntashirakon.adb.AdbConnection;
import io.sentry.android.core.SentryLogcatAdapter;
import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Date;
import java.util.Random;

public class BDUIShellConnectionManager extends AbsAdbConnectionManager {

    static private BDUIShellConnectionManager INSTANCE;

    /**
     * Set only in the constructor, either from private.key or from the newly generated pair, and
     * returned by getPrivateKey.
     */
    private PrivateKey mPrivateKey;

    /**
     * Set only in the constructor, either parsed from cert.pem or the newly signed certificate,
     * and returned by getCertificate.
     */
    private Certificate mCertificate;

    /**
     * A file that exists but cannot be decoded (for example, private.key holding bytes that are
     * not an RSA PKCS#8 key) throws out of the constructor; only a missing file leads to
     * regeneration.
     */
    public BDUIShellConnectionManager(@NonNull Context context) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, CertificateException, InvalidKeySpecException {
        setApi(Build.VERSION.SDK_INT);
        // Key and certificate are read independently; a missing key or certificate triggers
        // generation, and then both files are overwritten.
        PrivateKey privateKey = mPrivateKey = readPrivateKeyFromFile(context);
        mCertificate = readCertificateFromFile(context);

        // No stored key or certificate: create a new key pair and a self-signed certificate
        if(privateKey == null || mCertificate == null) {
            KeyPairGenerator keyGenerator = KeyPairGenerator.getInstance("RSA");
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            // A SHA1PRNG instance seeds generation of a 2048-bit RSA pair, so every SHA512withRSA
            // signature made with it is 256 bytes long.
            keyGenerator.initialize(2048, random);
            KeyPair generateKeyPair = keyGenerator.generateKeyPair();

            PublicKey publicKey = generateKeyPair.getPublic();
            privateKey = mPrivateKey = generateKeyPair.getPrivate();

            // 86400000 ms is 24 hours, so the certificate and the private key usage period both
            // end one day after generation; the constructor later checks only that the files
            // exist, not these dates.
            long certValidity = System.currentTimeMillis() + 86400000L;

            // Certificate configuration
            CertificateExtensions extensions = new CertificateExtensions();

            // Certificate extensions
            SubjectKeyIdentifierExtension pkIdentifier =
                    new SubjectKeyIdentifierExtension(new KeyIdentifier(publicKey).getIdentifier());

            // Both extensions, the subject key identifier here and the private key usage below, go
            // into this map before it is set on the certificate info.
            extensions.set(SubjectKeyIdentifierExtension.NAME, pkIdentifier);

            // Owner
            String common = "CN=BDUIShell";
            String organizationalUnit = "OU=BDUIShell";
            String organization = "O=BDUIShell";
            String city = "L=BDUIShell";
            String state = "ST=BDUIShell";
            String country = "C=BDUIShell";
            // Joins the six attributes with ", " into a single distinguished name, for example
            // "CN=BDUIShell, OU=BDUIShell, O=BDUIShell, ...", which X500Name parses.
            String name = common + ", " + organizationalUnit + ", " + organization + ", " + city + ", " + state + ", " + country;
            X500Name x500Name = new X500Name(name);

            // Certificate validity
            Date validityBeginDate = new Date();
            // The same begin and end dates feed both the private key usage extension and the
            // certificate's validity field.
            Date validityEndDate = new Date(certValidity);

            // Private key usage period
            PrivateKeyUsageExtension privateKeyUsage =
                    new PrivateKeyUsageExtension(validityBeginDate, validityEndDate);

            extensions.set(PrivateKeyUsageExtension.NAME, privateKeyUsage);

            // Certificate validity time
            CertificateValidity validity = new CertificateValidity(validityBeginDate, validityEndDate);

            // Certificate X509
            X509CertInfo x509CertificateInfo = new X509CertInfo();

            // Version 3 is the X.509 version that permits the extensions attached below.
            CertificateVersion certificateVersion = new CertificateVersion(CertificateVersion.V3);
            x509CertificateInfo.set(X509CertInfo.VERSION, certificateVersion);

            CertificateSerialNumber certificateSerialNumber =
                    new CertificateSerialNumber(new Random().nextInt() & 0x7fffffff);
            x509CertificateInfo.set(X509CertInfo.SERIAL_NUMBER, certificateSerialNumber);

            // The algorithm recorded in the certificate info matches the one passed to sign below,
            // since both name SHA512withRSA.
            AlgorithmId signatureAlgorithm = AlgorithmId.get("SHA512withRSA");
            CertificateAlgorithmId certificateAlgorithmId = new CertificateAlgorithmId(signatureAlgorithm);
            x509CertificateInfo.set(X509CertInfo.ALGORITHM_ID, certificateAlgorithmId);

            CertificateSubjectName certificateSubjectName =
                    new CertificateSubjectName(x500Name);
            x509CertificateInfo.set(X509CertInfo.SUBJECT, certificateSubjectName);

            CertificateX509Key certificateX509Key = new CertificateX509Key(publicKey);
            x509CertificateInfo.set(X509CertInfo.KEY, certificateX509Key);

            x509CertificateInfo.set(X509CertInfo.VALIDITY, validity);

            CertificateIssuerName certificateIssuerName =
                    new CertificateIssuerName(x500Name);
            // Issuer and subject are the same name, and the certificate is signed by the key it
            // certifies, so it is self-signed.
            x509CertificateInfo.set(X509CertInfo.ISSUER, certificateIssuerName);

            x509CertificateInfo.set(X509CertInfo.EXTENSIONS, extensions);

            // Generate the certificate and sign it.
            X509CertImpl certImpl = new X509CertImpl(x509CertificateInfo);
            // Signs the assembled info with the private key whose public half was embedded as the
            // certificate key.
            certImpl.sign(privateKey, "SHA512withRSA");

            // Save the key and certificate to app files directory
            Certificate cert = mCertificate = certImpl;
            // On the next start, the presence of both private.key and cert.pem decides that no new
            // pair is generated.
            writePrivateKeyToFile(context, privateKey);
            // private.key is written first; if writing cert.pem then throws, the next start finds
            // no certificate and regenerates both files.
            writeCertificateToFile(context, cert);
        }
    }

    @Nullable
    private static Certificate readCertificateFromFile(@NonNull Context context)
            throws IOException, CertificateException {
        File certificateFile = new File(context.getFilesDir(), "cert.pem");
        // A missing file returns null, which makes the constructor generate a new pair; a present
        // but unparsable file throws CertificateException instead.
        if (!certificateFile.exists()) {
            return null;
        }

        // The Sentry factory wraps the plain stream so file access is instrumented, and
        // try-with-resources closes it.
        try (InputStream in = SentryFileInputStream.Factory.create(new FileInputStream(certificateFile), certificateFile)) {
            return CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
    }

    @Nullable
    private static PrivateKey readPrivateKeyFromFile(@NonNull Context context)
            throws IOException, NoSuchAlgorithmException, InvalidKeySpecException {
        File privateKeyFile = new File(context.getFilesDir(), "private.key");
        if (!privateKeyFile.exists()) {
            return null;
        }

        // The buffer is sized to the file length cast to int; the file holds the bare DER bytes
        // written by writePrivateKeyToFile, with no PEM armour.
        byte[] privateKeyBytes = new byte[(int) privateKeyFile.length()];
        try (InputStream in = SentryFileInputStream.Factory.create(new FileInputStream(privateKeyFile), privateKeyFile)) {
            //noinspection ResultOfMethodCallIgnored
            in.read(privateKeyBytes);
        }
        // Decodes the bytes as an RSA key in PKCS#8 form; bytes that are not a valid key throw
        // InvalidKeySpecException.
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(privateKeyBytes));
    }

    private static void writeCertificateToFile(@NonNull Context context, @NonNull Certificate certificate)
            throws IOException, CertificateEncodingException {
        File certificateFile = new File(context.getFilesDir(), "cert.pem");

        BASE64Encoder encoder = new BASE64Encoder();
        try (OutputStream out = SentryFileOutputStream.Factory.create(new FileOutputStream(certificateFile), certificateFile)) {
            // Writes PEM text: a header line, the Base64 body from BASE64Encoder, a newline and
            // the footer, with no trailing newline; readCertificateFromFile parses it with the
            // X.509 CertificateFactory.
            out.write("-----BEGIN CERTIFICATE-----".getBytes(StandardCharsets.UTF_8));
            out.write('\n');

            encoder.encode(certificate.getEncoded(), out);
            out.write('\n');

            out.write("-----END CERTIFICATE-----".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void writePrivateKeyToFile(@NonNull Context context, @NonNull PrivateKey privateKey) throws IOException {
        File privateKeyFile = new File(context.getFilesDir(), "private.key");

        try (OutputStream out = SentryFileOutputStream.Factory.create(new FileOutputStream(privateKeyFile), privateKeyFile)) {
            // getEncoded on an RSA private key yields PKCS#8 DER, the format
            // readPrivateKeyFromFile decodes.
            out.write(privateKey.getEncoded());
        }
    }

    @Override
    public boolean connect(@NonNull String host, int port) throws IOException, InterruptedException {
        AdbConnection adbConnection = getAdbConnection();
        // A connection object that has not recorded a connect attempt is disconnected before the
        // base class connects to host and port; a null connection skips this step.
        if (connectionThreadIsHung(adbConnection)) {
            disconnect();
        }
        return super.connect(host, port);
    }
    /**
     * Returns true when the connection's private mConnectAttempted field is false. A null
     * connection returns false, and any reflection failure, such as a missing field, is logged and
     * also returns false.
     */
    public boolean connectionThreadIsHung(AdbConnection adbConnection) {
        if (adbConnection == null) return false;
        boolean mConnectAttempted;
        try {
            final Field mConnectAttemptedField = adbConnection.getClass().getDeclaredField("mConnectAttempted");
            mConnectAttemptedField.setAccessible(true);
            mConnectAttempted = (boolean) mConnectAttemptedField.get(adbConnection);
        } catch (Exception e) {
            SentryLogcatAdapter.e("ShellConnection", "connectionThreadIsHung: ", e);
            return false;
        }
        return !mConnectAttempted;
    }
    @Override
    public boolean isConnected() {
        AdbConnection adbConnection = getAdbConnection();
        // Reports connected only when the base class agrees and the connection has recorded a
        // connect attempt.
        return super.isConnected() && !connectionThreadIsHung(adbConnection);
    }

    @NonNull
    @Override
    public Certificate getCertificate() {
        // Non-null after a successful constructor, because the field is either read from cert.pem
        // or newly signed, and the constructor throws otherwise.
        return mCertificate;
    }

    @NonNull
    @Override
    public String getDeviceName() {
        return "MyAwesomeApp";
    }

    @NonNull
    @Override
    public PrivateKey getPrivateKey() {
        return mPrivateKey;
    }
}
