/*
 * Checks the app's own signing certificate. getCertificateSHA1Fingerprint hashes the first
 * certificate with the chosen digest and formats the result as colon-separated hex. check then
 * passes that string through ApkFileUtils.getPasswordMd5, lowercases it and compares it with the
 * stored value for the selected algorithm, keeping the computed value in computedHash.
 */
package app.support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.dormera.composition.util.ApkFileUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignatureVerifier {

	private Context context;
	private String computedHash = null;

	/**
	 * The constructor overwrites this, so the digest name always comes from the caller.
	 */
	private String hashAlgorithm = "MD5";
	private String expectedSha1Hash = "5248117573ac3a97160c5cf55d5fb84f";
	private String expectedMd5Hash = "6b7b059834c2b3b14207f0d708c348ee";

	public SignatureVerifier(Context context, String algorithm) {
		this.context = context;
		this.hashAlgorithm = algorithm;
	}

	/**
	 * Formats the bytes as upper-case two-digit hex joined by ':'. Integer.toHexString
	 * sign-extends negative bytes, so -102 gives "ffffff9a" and only "9A" is kept, while 5 gives
	 * "5", which is padded to "05". A 16-byte digest yields 47 characters.
	 */
	private String bytesToHex(byte[] hash) {
		StringBuilder hex = new StringBuilder(hash.length * 2);
		for (int i = 0; i < hash.length; i++) {
			String b = Integer.toHexString(hash[i]);
			int length = b.length();
			if (length == 1) {
				b = "0" + b;
			}
			if (length > 2) {
				b = b.substring(length - 2, length);
			}
			hex.append(b.toUpperCase());
			if (i < hash.length - 1) {
				hex.append(':');
			}
		}
		return hex.toString();
	}


	public boolean check() {
		if(expectedSha1Hash==null&&expectedMd5Hash==null){
			return false;
		}
		computedHash = getCertificateSHA1Fingerprint();
		computedHash = ApkFileUtils.getPasswordMd5(computedHash);
		computedHash=computedHash.toLowerCase();
		// Any algorithm name other than "SHA1" or "MD5" falls through to false.
		if((TextUtils.equals(hashAlgorithm,"SHA1")&&computedHash.equals(expectedSha1Hash))||
				(TextUtils.equals(hashAlgorithm,"MD5")&&computedHash.equals(expectedMd5Hash))){
			return true;
		}
		return false;
	}

	public String getCertificateSHA1Fingerprint() {
		PackageManager pm = context.getPackageManager();
		String packageName = context.getPackageName();
		String rs;
		try {
			int flags = PackageManager.GET_SIGNATURES;
			PackageInfo packageInfo = pm.getPackageInfo(packageName, flags);
			Signature[] cert = packageInfo.signatures;
			// Only the first signature is used; any further signers are ignored.
			byte[] certByteArray = cert[0].toByteArray();
			InputStream certStream = new ByteArrayInputStream(certByteArray);
			CertificateFactory certFactory = CertificateFactory
					.getInstance("X509");
			X509Certificate x509cert = (X509Certificate) certFactory
					.generateCertificate(certStream);
			MessageDigest msgDigest = MessageDigest
					.getInstance(hashAlgorithm);
			byte[] rawCert = x509cert.getEncoded();
			byte[] hexCert = msgDigest.digest(rawCert);
			String hexString = bytesToHex(hexCert);
			rs = hexString;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			rs = "";
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			rs = "";
		} catch (CertificateEncodingException e) {
			e.printStackTrace();
			rs = "";
		} catch (Exception e) {
			e.printStackTrace();
			rs = "";
		}
		return rs.trim();
	}
}
