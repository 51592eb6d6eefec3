/*
 * Declares the user agent's contract. It covers sign-in and profile-selection state, sign-in by
 * password or SSO, profile switches, the logout requests and profile refresh, each reporting
 * through one of the nested callback interfaces or UserAgentCallback. Listeners added with
 * addListener hear about logins, logouts with their reason, and profile changes.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;

/** The signed-in user, the profiles and the sign-in and logout flows. */
public interface UserAgent extends Agent {
    /**
     * Logger.ServerError picks among these: nothing saved gives NotSignedIn, a saved user without
     * a current profile gives SignedInForceSelectProfile, and anything else gives SignedIn.
     */
    enum UserState { NotSignedIn, SignedInForceSelectProfile, SignedIn }

    enum LogoutReason {
        MSL, NgpAccessDeniedLogoutSuggested, SharedLogout, UserInitiated;

        /**
         * Returns the constant's name, so SharedLogout gives "SharedLogout". Logger persists this
         * string as the logout reason, so renaming a constant changes the stored value.
         */
        public String JSONException() {
            return name();
        }
    }

    interface SharedLogoutCheckCallback {
        void onSharedLogoutCheckDone(boolean shouldLogout);
    }

    interface RefreshAccountCallback {
        void onRefreshAccountDone(com.netflix.mediaclient.android.app.Status status);
    }

    interface NgpLoginConfigCallback {
        void onNgpLoginConfiguration(Object configuration);
    }

    void startSsoFlow();

    void performSharedLogoutCheck(SharedLogoutCheckCallback callback);

    void loginUser(LoginParams loginParams, UserAgentCallback callback);

    void addListener(UserStatusListener listener);

    void removeListener(UserStatusListener listener);

    boolean oneTimeDeleteUserData();

    void getNgpLoginConfiguration(NgpLoginConfigCallback callback);

    String getCurrentAppLanguage();

    UserProfile getCurrentProfile();

    String getCurrentProfileGuid();

    MSLUserCredentialRegistry getMSLUserCredentialRegistry();

    MSLUserCredentialRegistry getMSLUserCredentialRegistry(String profileId);

    boolean isUserLoggedIn();

    boolean isCurrentProfileActivated();

    UserState getUserState();

    UserProfile[] getAllProfiles();

    void setPreferredLanguage(String language);

    void selectProfile(String profileId, String pin, UserAgentCallback callback);

    void requestMslLogout();

    void requestNgpAccessLogout(LogoutReason logoutReason, UserAgentCallback callback);

    void requestSharedLogout();

    void logoutUser(UserAgentCallback callback);

    void refreshProfiles(RefreshAccountCallback callback);

    /** The GraphQL client that requests go through. */
    com.netflix.nfgsdk.internal.graphql.c.GraphQLClient NoConnectionError();
}
