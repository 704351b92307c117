// Stand-in for Google Play services' AccountPicker (not served), the account chooser of the
// sign-in service: it makes the chooser's intent; whoever answers it returns the account name
// under AccountManager.KEY_ACCOUNT_NAME.
package com.google.android.gms.common;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class AccountPicker {
    public static final String ACTION_CHOOSE_ACCOUNT =
            "com.google.android.gms.common.account.CHOOSE_ACCOUNT";

    private AccountPicker() {
    }

    public static Intent newChooseAccountIntent(AccountChooserOptions options) {
        Intent intent = new Intent(ACTION_CHOOSE_ACCOUNT);
        intent.putExtra("allowableAccountTypes", options.allowableAccountTypes.toArray(new String[0]));
        return intent;
    }

    public static final class AccountChooserOptions {
        final List<String> allowableAccountTypes;

        private AccountChooserOptions(List<String> allowableAccountTypes) {
            this.allowableAccountTypes = allowableAccountTypes;
        }

        public static final class Builder {
            private List<String> allowableAccountTypes = new ArrayList<>();

            public Builder setAllowableAccountsTypes(List<String> accountTypes) {
                this.allowableAccountTypes = new ArrayList<>(accountTypes);
                return this;
            }

            public AccountChooserOptions build() {
                return new AccountChooserOptions(allowableAccountTypes);
            }
        }
    }
}
