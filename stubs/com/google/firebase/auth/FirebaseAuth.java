// Stand-in for Firebase Authentication (not served), the sign-in service behind the recovery
// e-mail link: a link is recognised by its shape, and signing in fails as there is no service.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public boolean isSignInWithEmailLink(String link) {
        return link != null && link.contains("mode=signIn") && link.contains("oobCode=");
    }

    public Task<AuthResult> signInWithEmailLink(String email, String link) {
        return Tasks.forException(new IllegalStateException("No sign-in service"));
    }
}
