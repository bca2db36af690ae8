// Stand-in for the user messaging platform's entry point (consent), which no registry here serves:
// zza.zza(context).zzb() gives the app's consent information.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
    private static zzj consentInformation;

    private zza() {
    }

    public static zza zza(Context context) {
        return new zza();
    }

    public zzj zzb() {
        if (consentInformation == null) {
            consentInformation = new zzj();
        }
        return consentInformation;
    }
}
