/*
 * Declares the Retrofit endpoints for member sign-in and registration across three account kinds:
 * phone-and-password members, Facebook-token members, and third-party members identified by an
 * auth session token. Registration and password reset share a sequence visible in the parameters.
 * A create request is keyed by country code, country profile id, cell phone and shop id. It is
 * followed by either a code confirmation or a phone-dial confirmation with the same keys, and for
 * phone members by a finish call that sets the password. Almost every call is a POST with all
 * arguments in the query; only phone-member login and password change send a body object.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.login.ChangeTorlaNixMemberPassword;
import com.torlanix.data.model.login.GetCountryProfileListResponse;
import com.torlanix.data.model.login.LoginTorlaNixMember;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.login.LoginThirdPartyReturnCode;
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The interface holds no state, so any sequence between calls depends on the caller resending the
 * same identifying values at each step.
 */
public interface LoginApiService {

    /**
     * The third-party status check starts from the provider's access token. Here source, device
     * and appVer are caller-supplied rather than fixed in the path.
     */
    @POST("/WebAPI/AuthV3/GetThirdpartyMemberRegisterStatusWithToken")
    Flowable<LoginThirdPartyReturnCode> getThirdpartyMemberRegisterStatusWithToken(
            @Query("shopId") int shopId,
            @Query("accessToken") String accessToken,
            @Query("source") String source,
            @Query("device") String device,
            @Query("appVer") String appVer);

    /**
     * Logs in with an authSessionToken, which is a different query name and value from the
     * accessToken used for the status check.
     */
    @POST("/WebAPI/AuthV3/LoginThirdpartyMember")
    Flowable<LoginReturnCode> loginThirdpartyMember(
            @Query("authSessionToken") String authSessionToken,
            @Query("shopId") int shopId,
            @Query("source") String source,
            @Query("device") String device,
            @Query("appVer") String appVer);

    /**
     * Starts phone-member registration with the same four keys that the confirm, resend and finish
     * calls take.
     */
    @POST("/WebAPI/AuthV3/CreateNineYiMemberRegisterRequest")
    Flowable<LoginReturnCode> createTorlaNixMemberRegisterRequest(
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") int countryProfileId,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId);

    /**
     * Takes exactly the same parameters as the registration request, so only the path decides
     * which flow begins.
     */
    @POST("/WebAPI/AuthV3/CreateNineYiMemberResetPasswordRequest")
    Flowable<LoginReturnCode> createTorlaNixMemberResetPasswordRequest(
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") int countryProfileId,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId);

    /**
     * Returns the generic ReturnCode rather than LoginReturnCode, unlike the other create
     * requests.
     */
    @POST("/WebAPI/AuthV3/CreateThirdpartyMemberRegisterRequest")
    Flowable<ReturnCode> createThirdpartyMemberRegisterRequest(
            @Query("authSessionToken") String authSessionToken,
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") int countryProfileId,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId);

    /**
     * The verifyType tells the server which flow the entered code belongs to, alongside the usual
     * four keys.
     */
    @POST("/WebAPI/AuthV3/ConfirmNineYiMemberVerifyCode")
    Flowable<LoginReturnCode> confirmTorlaNixMemberVerifyCode(
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") int countryProfileId,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId,
            @Query("code") String code,
            @Query("verifyType") String verifyType);

    /**
     * An alternative to code confirmation that takes the same keys and verifyType but no code.
     */
    @POST("/WebAPI/AuthV3/ConfirmNineYiMemberPhoneDialVerify")
    Flowable<LoginReturnCode> confirmTorlaNixMemberPhoneDialVerify(
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") int countryProfileId,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId,
            @Query("verifyType") String verifyType);

    /**
     * Needs only the shop and the device string; no member data is sent.
     */
    @POST("/WebAPI/AuthV3/GetShopThirdpartyAuthInfo")
    Flowable<ThirdPartyAuthInfoRoot> getShopThirdpartyAuthInfo(
            @Query("shopId") int shopId,
            @Query("device") String device);

    /**
     * Credentials are serialized into the request body instead of the query.
     */
    @POST("/WebAPI/AuthV3/LoginNineYiMember")
    Flowable<LoginReturnCode> loginTorlaNixMember(@Body LoginTorlaNixMember loginTorlaNixMember);

    /**
     * Also sends a body object, which is the only other call here that does.
     */
    @POST("/WebAPI/AuthV3/ChangeNineYiMemberPassword")
    Flowable<LoginReturnCode> changeTorlaNixMemberPassword(@Body ChangeTorlaNixMemberPassword changeTorlaNixMemberPass);

    /**
     * Checks the third-party status from a login id and password instead of a token.
     */
    @POST("/webapi/AuthV3/GetThirdpartyMemberRegisterStatus")
    Flowable<LoginThirdPartyReturnCode> getThirdpartyMemberRegisterStatus(
            @Query("loginId") String loginId,
            @Query("password") String password,
            @Query("shopId") int shopId);

    /**
     * Takes the Facebook token first, followed by the same four phone keys as the other create
     * requests.
     */
    @POST("/WebAPI/AuthV3/CreateFacebookMemberRegisterRequest")
    Flowable<LoginReturnCode> createFacebookMemberRegisterRequest(
            @Query("token") String token,
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") int countryProfileId,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId);

    /**
     * The isOptIn argument is a primitive boolean, so it is always sent as true or false.
     */
    @POST("/WebAPI/AuthV3/ConfirmFacebookMemberPhoneDialVerify")
    Flowable<LoginReturnCode> confirmFacebookMemberPhoneDialVerify(
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") int countryProfileId,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId,
            @Query("token") String token,
            @Query("source") String source,
            @Query("device") String device,
            @Query("appVer") String appVer,
            @Query("isOptIn") boolean isOptIn);

    /**
     * Has the same parameters as the dial confirmation plus the code, which sits between shopId
     * and token.
     */
    @POST("/WebAPI/AuthV3/ConfirmFacebookMemberVerifyCode")
    Flowable<LoginReturnCode> confirmFacebookMemberVerifyCode(
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") int countryProfileId,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId,
            @Query("code") String code,
            @Query("token") String token,
            @Query("source") String source,
            @Query("device") String device,
            @Query("appVer") String appVer,
            @Query("isOptIn") boolean isOptIn);

    /**
     * Mirrors the Facebook dial confirmation, with authSessionToken in place of token.
     */
    @POST("/WebAPI/AuthV3/ConfirmThirdpartyMemberPhoneDialVerify")
    Flowable<LoginReturnCode> confirmThirdpartyMemberPhoneDialVerify(
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") int countryProfileId,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId,
            @Query("authSessionToken") String authSessionToken,
            @Query("source") String source,
            @Query("device") String device,
            @Query("appVer") String appVer,
            @Query("isOptIn") boolean isOptIn);

    /**
     * The token comes before the code here, the reverse of the Facebook code confirmation, so
     * positional arguments must follow this order.
     */
    @POST("/WebAPI/AuthV3/ConfirmThirdpartyMemberVerifyCode")
    Flowable<LoginReturnCode> confirmThirdpartyMemberVerifyCode(
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") int countryProfileId,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId,
            @Query("authSessionToken") String authSessionToken,
            @Query("code") String code,
            @Query("source") String source,
            @Query("device") String device,
            @Query("appVer") String appVer,
            @Query("isOptIn") boolean isOptIn);

    /**
     * Here isOptIn is a boxed Boolean, so passing null drops it from the query, whereas the
     * confirm calls always send it.
     */
    @POST("/WebAPI/AuthV3/FinishNineYiMemberRegister")
    Flowable<LoginReturnCode> finishTorlaNixMemberRegister(@Query("countryCode") String countryCode,
                                                          @Query("countryProfileId") int countryProfileId,
                                                          @Query("cellPhone") String cellPhone,
                                                          @Query("shopId") int shopId,
                                                          @Query("password") String password,
                                                          @Query("source") String source,
                                                          @Query("device") String device,
                                                          @Query("appVer") String appVer,
                                                          @Query("isOptIn") Boolean isOptIn);

    /**
     * Matches the finish-registration arguments except that there is no isOptIn.
     */
    @POST("/WebAPI/AuthV3/FinishNineYiMemberResetPassword")
    Flowable<LoginReturnCode> finishTorlaNixMemberResetPassword(@Query("countryCode") String countryCode,
                                                              @Query("countryProfileId") int countryProfileId,
                                                              @Query("cellPhone") String cellPhone,
                                                              @Query("shopId") int shopId,
                                                              @Query("password") String password,
                                                              @Query("source") String source,
                                                              @Query("device") String device,
                                                              @Query("appVer") String appVer);

    /**
     * Checks Facebook registration status using only the token and the shop.
     */
    @POST("/WebAPI/AuthV3/GetFacebookMemberRegisterStatus")
    Flowable<LoginReturnCode> getFacebookMemberRegisterStatus(
            @Query("token") String token,
            @Query("shopId") int shopId);

    /**
     * The countryProfileId is typed String here, while the other calls take an int, and shopId
     * comes first.
     */
    @POST("/WebAPI/AuthV3/GetNineYiMemberRegisterStatus")
    Flowable<LoginReturnCode> getTorlaNixMemberRegisterStatus(
            @Query("shopId") int shopId,
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") String countryProfileId,
            @Query("cellPhone") String cellPhone);

    /**
     * Sends only verifyType; no phone, shop or token keys go with it.
     */
    @POST("/WebAPI/AuthV3/GetPhoneDialVerifyStatus")
    Flowable<LoginReturnCode> getPhoneDialVerifyStatus(
            @Query("verifyType") String verifyType);

    /**
     * Same query layout as the third-party login, with the Facebook token as the credential.
     */
    @POST("/WebAPI/AuthV3/LoginFacebookMember")
    Flowable<LoginReturnCode> loginFacebookMember(
            @Query("token") String token,
            @Query("shopId") int shopId,
            @Query("source") String source,
            @Query("device") String device,
            @Query("appVer") String appVer);

    /**
     * The member kind is sent under the query name memberType, even though the Java parameter is
     * called type.
     */
    @POST("/WebAPI/AuthV3/ResendVerifyCode")
    Flowable<LoginReturnCode> resendVerifyCode(
            @Query("countryCode") String countryCode,
            @Query("countryProfileId") int countryProfileId,
            @Query("cellPhone") String cellPhone,
            @Query("shopId") int shopId,
            @Query("memberType") String type,
            @Query("verifyType") String verifyType);

    /**
     * The only GET in this interface, and the only call keyed by countryId.
     */
    @GET("/WebAPI/AuthV3/GetCountryProfileList")
    Flowable<GetCountryProfileListResponse> getCountryProfileList(@Query("countryId") int countryId);
}
