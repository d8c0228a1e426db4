/*
 * Holds the server page addresses the app opens, each built once at class initialization by
 * appending a fixed path to the baseUrl inherited from ApiBase.
 */
package app.constants;

public class ApiUrls  extends ApiBase{
    public static final String liveAgreementUrl = baseUrl+"/user/app/liveAgreement";

    public static final String registerRegisterAgreementUrl =baseUrl+ "/user/app/registerAgreement?format=html";

    /**
     * The query string is part of this constant, so any further parameter must be joined with '&',
     * not '?'.
     */
    public static final String ruleDescUrl = baseUrl + "/user/app/ruleDesc?format=html&id=6";

    public static final String signinDetailUrl = baseUrl + "/user/signin/detail";

    public static final String hotQuestionUrl = baseUrl + "/user/help/hotQuestion";

    public static final String aboutUsUrl = baseUrl + "/user/app/aboutUsDetail";

    public static final String anchorLevelUrl = baseUrl + "/user/level/anchor";

    public static final String levelIndexUrl = baseUrl + "/user/level/index";

    public static final String groupAgreementUrl = baseUrl + "/group/index/agreement";

}
