/*
 * Gives a constant name to each path string, so code can refer to a path by name instead of
 * repeating the literal. Each value has two to four slash-separated segments. Final segments
 * mostly end in Activity, Fragment or Service, but some are plain words such as "webDetail".
 * Middle segments such as "activity" or "fragment" do not reliably match that suffix. Values are
 * matched as exact, case-sensitive strings, so entries that differ only in case, suffix or one
 * extra segment stay separate, and a prefix or suffix test on a value can catch several entries.
 */
package app.api;

/**
 * Holds only public string constants and has no fields, methods or state, so it is never
 * instantiated for use. Every value starts with a slash followed by a leading segment, such as
 * "me", "main" or "news", and then one or more further segments. Constants are declared in no
 * meaningful order. Each value is an independent literal, so a new entry can go anywhere without
 * changing any other value.
 */
public class RoutePaths {

    /**
     * These are compile-time constants. Java copies their values into every class that references
     * them when that class is compiled. A changed value only reaches other classes once those
     * classes are recompiled; until then they keep the old string. Each constant name is built
     * from the path: every segment is upper-cased and camel-case word breaks become underscores.
     * For example, "/me/FeedBackDetailActivity" gives ME plus FEED_BACK_DETAIL_ACTIVITY.
     */
    public static final String ME_FEED_BACK_DETAIL_ACTIVITY = "/me/FeedBackDetailActivity";
    /**
     * Two segments, giving ME plus PERSON_HOME_ACTIVITY; the /me/activity/... entries still begin
     * with ME_ and then add ACTIVITY_ for their middle segment.
     */
    public static final String ME_PERSON_HOME_ACTIVITY = "/me/PersonHomeActivity";
    /**
     * InputQuestionActivity splits at each capital letter into INPUT_QUESTION_ACTIVITY.
     */
    public static final String SUBSCRIBE_INPUT_QUESTION_ACTIVITY = "/subscribe/InputQuestionActivity";
    /**
     * Distinct from "/main/NewsActivityFragment"; a prefix test such as
     * startsWith("/main/NewsActivity") would match both values.
     */
    public static final String MAIN_NEWS_ACTIVITY = "/main/NewsActivity";
    /**
     * "/main/LeaderListNthhFragment" and "/main/LeaderListNthh2Fragment" share the LeaderList
     * words but are separate values with their own constants.
     */
    public static final String MAIN_LEADER_LIST_ACTIVITY = "/main/LeaderListActivity";
    /**
     * The doubled RFT comes from the naming rule. "rft" is the leading segment and
     * "RftWithOutLiveActivity" is the final segment, so each one contributes an RFT.
     */
    public static final String RFT_RFT_WITH_OUT_LIVE_ACTIVITY = "/rft/RftWithOutLiveActivity";
    /**
     * The final segment has no Activity or Fragment suffix; VideoListDark still splits into
     * VIDEO_LIST_DARK.
     */
    public static final String NEWS_VIDEO_LIST_DARK = "/news/VideoListDark";
    /**
     * POLITICS appears twice because both the leading segment and the final segment begin with
     * that word.
     */
    public static final String POLITICS_POLITICS_RANK_LIST_ACTIVITY = "/politics/PoliticsRankListActivity";
    /**
     * Underscores inside a segment are kept as they are. This path has three segments, and all
     * three appear in the name: RTC_ALI, SERVICE and ALI_RTC_SERVICE.
     */
    public static final String RTC_ALI_SERVICE_ALI_RTC_SERVICE = "/rtc_ali/service/AliRtcService";
    public static final String ME_HISTORY_ACTIVITY = "/me/HistoryActivity";
    public static final String ME_PERSON_FOLLOW_ACTIVITY = "/me/PersonFollowActivity";
    public static final String SUBSCRIBE_SEND_AND_REPLY_MSG_ACTIVITY = "/subscribe/SendAndReplyMsgActivity";
    /**
     * Pairs in wording with "/news/fragment/LabelNewsFragment", but the leading segment, middle
     * segment and suffix all differ.
     */
    public static final String MAIN_LABEL_NEWS_ACTIVITY = "/main/LabelNewsActivity";
    public static final String MAIN_LIVELIHOOD_TRAIN_FRAGMENT = "/main/LivelihoodTrainFragment";
    /**
     * Vod is one capital followed by lower case, so it stays a single word, VOD;
     * "/rft/RftRadioVodDetailActivity" and "/rft/RftVodDetailTwoActivity" reuse parts of this
     * stem.
     */
    public static final String RFT_RFT_VOD_DETAIL_ACTIVITY = "/rft/RftVodDetailActivity";
    /**
     * A run of capitals stays together until the capital that starts a lower-case word, so
     * VRVideoActivity gives VR_VIDEO_ACTIVITY, not V_R_VIDEO_ACTIVITY.
     */
    public static final String NEWS_VR_VIDEO_ACTIVITY = "/news/VRVideoActivity";
    public static final String POLITICS_POLITICS_COMMON_QUESTIONS_ACTIVITY = "/politics/PoliticsCommonQuestionsActivity";
    public static final String RERPORTER_CONNECT_SERVICE_REPORTER_CONNECT_SERVICE = "/reporter_connect/service/ReporterConnectService";
    /**
     * The middle segment "activity" adds ACTIVITY_ to the name, so the word appears at both ends.
     */
    public static final String ME_ACTIVITY_INTEGRAL_RULE_ACTIVITY = "/me/activity/IntegralRuleActivity";
    /**
     * Intermediate segments are part of the name as well. Here
     * "/me/activity/account/GoldDetailListActivity" has four segments, producing
     * ME_ACTIVITY_ACCOUNT_ plus the class part.
     */
    public static final String ME_ACTIVITY_ACCOUNT_GOLD_DETAIL_LIST_ACTIVITY = "/me/activity/account/GoldDetailListActivity";
    public static final String SUBSCRIBE_MEDIA_VERTICAL_VIDEO_ACTIVITY = "/subscribe/MediaVerticalVideoActivity";
    public static final String MAIN_BASIC_FUNCTIONS_ACTIVITY = "/main/BasicFunctionsActivity";
    public static final String MAIN_SMALL_WISH_FRAGMENT = "/main/SmallWishFragment";
    /**
     * Differs from "/rft/RftVodDetailActivity" by the word Two before the suffix, so the name is
     * RFT_RFT_VOD_DETAIL_ plus TWO_ACTIVITY.
     */
    public static final String RFT_RFT_VOD_DETAIL_TWO_ACTIVITY = "/rft/RftVodDetailTwoActivity";
    /**
     * NEWS repeats because the leading segment and the final segment both start with News.
     */
    public static final String NEWS_NEWS_CHANNEL_ACTIVITY = "/news/NewsChannelActivity";
    /**
     * The words MyPolitics also occur in "/politics/MyPoliticsFragment" and
     * "/gyqmp/activity/GyQmpMyPoliticsActivity"; all three are separate strings.
     */
    public static final String POLITICS_MY_POLITICS_ACTIVITY = "/politics/MyPoliticsActivity";
    /**
     * A startsWith("/reporter") test also matches
     * "/reporter_connect/service/ReporterConnectService", because the leading segments share those
     * letters; startsWith("/reporter/") matches only this group.
     */
    public static final String REPORTER_REPORTER_CONNECTION_ACTIVITY = "/reporter/ReporterConnectionActivity";
    /**
     * The Integral words recur in IntegralRuleActivity, IntegralFragment and
     * "/me/IntegralDaysTaskFragment"; the last one sits directly under /me, without the activity
     * segment.
     */
    public static final String ME_ACTIVITY_INTEGRAL_DETAIL_ACTIVITY = "/me/activity/IntegralDetailActivity";
    public static final String ME_ACTIVITY_ACCOUNT_CONSUMPTION_DETAIL_ACTIVITY = "/me/activity/account/ConsumptionDetailActivity";
    public static final String SUBSCRIBE_PAI_PREVIEW_ACTIVITY = "/subscribe/PaiPreviewActivity";
    /**
     * The final segment here is lower-case "main". Java string comparison is case-sensitive, so
     * "/main/Main" would be a different value from this one.
     */
    public static final String MAIN_MAIN = "/main/main";
    /**
     * Distinct from "/main/NewsJobFragment"; only the final segment differs.
     */
    public static final String MAIN_JOB_FRAGMENT = "/main/JobFragment";
    public static final String RFT_RFT_RADIO_VOD_DETAIL_ACTIVITY = "/rft/RftRadioVodDetailActivity";
    /**
     * LivePreviewActivity and "/news/activity/LiveNewPreviewActivity" differ only by the word New.
     */
    public static final String NEWS_ACTIVITY_LIVE_PREVIEW_ACTIVITY = "/news/activity/LivePreviewActivity";
    public static final String POLITICS_POLITICS_QUESTION_SEARCH_ACTIVITY = "/politics/PoliticsQuestionSearchActivity";
    /**
     * LJ is a run of capitals ended by Release, so it stays one word; "/topics/ReleaseActivity" is
     * a different value despite the shared ending.
     */
    public static final String FORUM_LJ_RELEASE_ACTIVITY = "/forum/LJReleaseActivity";
    public static final String ME_ACTIVITY_BEANS_DETAIL_ACTIVITY = "/me/activity/BeansDetailActivity";
    public static final String ME_ACTIVITY_ACCOUNT_CASH_EXPEND_LIST_ACTIVITY = "/me/activity/account/CashExpendListActivity";
    public static final String SUBSCRIBE_MY_PAI_LIST_ACTIVITY = "/subscribe/MyPaiListActivity";
    public static final String MAIN_ELDER_EDITION_MAIN_ACTIVITY = "/main/ElderEditionMainActivity";
    public static final String MAIN_SMART_COMMUNITY_FRAGMENT = "/main/SmartCommunityFragment";
    public static final String RFT_RFT_VOD_MORE_ACTIVITY = "/rft/RftVodMoreActivity";
    public static final String NEWS_ACTIVITY_LIVE_NEW_PREVIEW_ACTIVITY = "/news/activity/LiveNewPreviewActivity";
    /**
     * This final segment starts lower-case ("newPoliticFragment"), while
     * "/politics/NewPoliticListFragment" and "/politics/NewPoliticActivity" start upper-case, so
     * each must be written exactly.
     */
    public static final String POLITICS_NEW_POLITIC_FRAGMENT = "/politics/newPoliticFragment";
    public static final String FORUM_LJ_POST_DETAIL_ACTIVITY = "/forum/LJPostDetailActivity";
    public static final String ME_INTEGRAL_DAYS_TASK_FRAGMENT = "/me/IntegralDaysTaskFragment";
    public static final String ME_ACTIVITY_ACCOUNT_REWARD_GOLD_LIST_ACTIVITY = "/me/activity/account/RewardGoldListActivity";
    public static final String SUBSCRIBE_REPLY_QUESTION_ACTIVITY = "/subscribe/ReplyQuestionActivity";
    public static final String MAIN_SPLASH_ACTIVITY = "/main/SplashActivity";
    public static final String MAIN_SUBSTATION_DETAIL_FRAGMENT = "/main/SubstationDetailFragment";
    /**
     * The final segment does not begin with Rft, so RFT appears only once here, unlike the
     * RFT_RFT_ names.
     */
    public static final String RFT_EPG_FRAGMENT = "/rft/EPGFragment";
    /**
     * Pairs with "/news/fragment/LiveOnListFragment"; the activity and fragment entries differ in
     * their middle segment and suffix.
     */
    public static final String NEWS_ACTIVITY_LIVE_ON_LIST_ACTIVITY = "/news/activity/LiveOnListActivity";
    public static final String POLITICS_NEW_POLITIC_LIST_FRAGMENT = "/politics/NewPoliticListFragment";
    public static final String FORUM_LJ_MORE_TOPIC_ACTIVITY = "/forum/LJMoreTopicActivity";
    public static final String ME_ACTIVITY_INVITE_CODE_ACTIVITY = "/me/activity/InviteCodeActivity";
    public static final String ME_ACTIVITY_ACCOUNT_REWARD_CASH_LIST_ACTIVITY = "/me/activity/account/RewardCashListActivity";
    public static final String SUBSCRIBE_MEDIA_LIVE_NEWS_LIST_FRAGMENT = "/subscribe/MediaLiveNewsListFragment";
    public static final String MAIN_GUIDE_ACTIVITY = "/main/GuideActivity";
    /**
     * Pairs with "/main/SubstationDetailFragment"; only the suffix differs, so each needs its own
     * constant.
     */
    public static final String MAIN_SUBSTATION_DETAIL_ACTIVITY = "/main/SubstationDetailActivity";
    /**
     * "/rft/RftChatFragment" and "/netty/RftChatFragment" end in the same segment but differ in
     * the leading one. As strings they are unequal, so they stay two separate entries. Renaming
     * either path does not affect the other.
     */
    public static final String RFT_RFT_CHAT_FRAGMENT = "/rft/RftChatFragment";
    public static final String NEWS_ACTIVITY_LIVE_NEW_ON_LIST_ACTIVITY = "/news/activity/LiveNewOnListActivity";
    public static final String POLITICS_NEW_POLITIC_ACTIVITY = "/politics/NewPoliticActivity";
    public static final String FORUM_LJ_TOPIC_SECOND_ACTIVITY = "/forum/LJTopicSecondActivity";
    public static final String ME_ACTIVITY_LIGHT_HOUSE_ACTIVITY = "/me/activity/LightHouseActivity";
    public static final String ME_ACTIVITY_ACCOUNT_PRESENT_LIST_ACTIVITY = "/me/activity/account/PresentListActivity";
    public static final String SUBSCRIBE_PAI_FRAGMENT = "/subscribe/PaiFragment";
    /**
     * "/news/LiveReportPictureActivity" shares the LiveReport words but differs in leading segment
     * and in the rest of the final segment.
     */
    public static final String MAIN_LIVE_REPORT_ACTIVITY = "/main/LiveReportActivity";
    public static final String MAIN_SUBSTATION_ACTIVITY = "/main/SubstationActivity";
    /**
     * A prefix test on "/rft/RftProgramVodList" matches both this value and
     * "/rft/RftProgramVodListHorFragment".
     */
    public static final String RFT_RFT_PROGRAM_VOD_LIST_FRAGMENT = "/rft/RftProgramVodListFragment";
    public static final String NEWS_ACTIVITY_CQLJ_POLICY_ACTIVITY = "/news/activity/CqljPolicyActivity";
    public static final String POLITICS_POLITIC_ADD_QA_ACTIVITY = "/politics/PoliticAddQaActivity";
    /**
     * COLLABORATIVE appears twice because the leading segment and the final segment both start
     * with that word.
     */
    public static final String COLLABORATIVE_COLLABORATIVE_ACTIVITY = "/collaborative/CollaborativeActivity";
    public static final String ME_ACTIVITY_LIVE_APPOINTMENT_ACTIVITY = "/me/activity/LiveAppointmentActivity";
    public static final String ME_ACTIVITY_ACCOUNT_PREPARE_IN_ACCOUNT_LIST_ACTIVITY = "/me/activity/account/PrepareInAccountListActivity";
    public static final String SUBSCRIBE_MEDIA_SHORT_VIDEO_LIST_ACTIVITY = "/subscribe/MediaShortVideoListActivity";
    /**
     * Three segments with "fragment" in the middle, unlike "/main/LinkChannelFragment", which has
     * two; both end in Fragment.
     */
    public static final String MAIN_FRAGMENT_CHILD_CHANNEL_FRAGMENT = "/main/fragment/ChildChannelFragment";
    public static final String MAIN_SUBSTATION_FRAGMENT = "/main/SubstationFragment";
    public static final String RFT_RFT_PROGRAM_VOD_LIST_HOR_FRAGMENT = "/rft/RftProgramVodListHorFragment";
    public static final String NEWS_ACTIVITY_LIVE_SLOW_ACTIVITY = "/news/activity/LiveSlowActivity";
    public static final String POLITICS_POLITIC_MORE_ACTIVITY = "/politics/PoliticMoreActivity";
    public static final String COLLABORATIVE_COLLABORATIVE_GROUP_ACTIVITY = "/collaborative/CollaborativeGroupActivity";
    public static final String ME_ACTIVITY_LIVE_NEW_APPOINTMENT_ACTIVITY = "/me/activity/LiveNewAppointmentActivity";
    public static final String ME_ACTIVITY_BINDING_STREET_ACTIVITY = "/me/activity/BindingStreetActivity";
    public static final String SUBSCRIBE_MEDIA_COMMENT_DETAIL_ACTIVITY = "/subscribe/MediaCommentDetailActivity";
    /**
     * Differs from MAIN_MAIN ("/main/main") by the capital M and the Fragment suffix.
     */
    public static final String MAIN_MAIN_FRAGMENT = "/main/MainFragment";
    public static final String MAIN_SERVICE_RECOMMEND_FRAGMENT = "/main/ServiceRecommendFragment";
    public static final String RFT_RFT_VOD_LIST_FRAGMENT = "/rft/RftVodListFragment";
    public static final String NEWS_ACTIVITY_LIVE_SLOW_NEW_ACTIVITY = "/news/activity/LiveSlowNewActivity";
    public static final String POLITICS_MY_POLITICS_FRAGMENT = "/politics/MyPoliticsFragment";
    public static final String COLLABORATIVE_CHAT_GROUP_ACTIVITY = "/collaborative/ChatGroupActivity";
    /**
     * This sits under /me/fragment, while "/me/activity/LiveNewAppointmentActivity" sits under
     * /me/activity; here the middle segment matches the suffix.
     */
    public static final String ME_FRAGMENT_LIVE_NEW_APPOINTMENT_FRAGMENT = "/me/fragment/LiveNewAppointmentFragment";
    public static final String ME_ACTIVITY_BINDING_COTTAGE_ACTIVITY = "/me/activity/BindingCottageActivity";
    /**
     * XC is a run of capitals ended by Live, giving XC_LIVE_FRAGMENT.
     */
    public static final String SUBSCRIBE_XC_LIVE_FRAGMENT = "/subscribe/XCLiveFragment";
    public static final String MAIN_HOME_FRAGMENT = "/main/HomeFragment";
    public static final String MAIN_LJ_SERVICE_LIST_FRAGMENT = "/main/LJServiceListFragment";
    /**
     * The final segment starts with Rtf rather than Rft, so the name reads RFT_RTF_ and keeps each
     * spelling as written.
     */
    public static final String RFT_RTF_BROADCAST_FRAGMENT = "/rft/RtfBroadcastFragment";
    /**
     * "/news/fragment/NewsFragment" includes the extra "fragment" segment. It is a different
     * string from any "/news/NewsFragment", and the constant name carries the additional FRAGMENT_
     * to match.
     */
    public static final String NEWS_FRAGMENT_NEWS_FRAGMENT = "/news/fragment/NewsFragment";
    public static final String POLITICS_POLITIC_MORE_FRAGMENT = "/politics/PoliticMoreFragment";
    public static final String COLLABORATIVE_CHAT_SINGLE_ACTIVITY = "/collaborative/ChatSingleActivity";
    public static final String ME_FRAGMENT_LIVE_APPOINTMENT_FRAGMENT = "/me/fragment/LiveAppointmentFragment";
    /**
     * Short words such as The still get their own part: PUNCH_THE_CLOCK.
     */
    public static final String ME_ACTIVITY_PUNCH_THE_CLOCK_ACTIVITY = "/me/activity/PunchTheClockActivity";
    public static final String SUBSCRIBE_STYLE_CARD_MEDIA_ACTIVITY = "/subscribe/StyleCardMediaActivity";
    public static final String MAIN_HOME_MSG_FRAGMENT = "/main/HomeMsgFragment";
    public static final String MAIN_SERVICE_MANAGE_ACTIVITY = "/main/ServiceManageActivity";
    /**
     * The /mc/activity group holds fragments as well (AuthInfoFragment, McCompanyFragment), so the
     * middle segment does not tell activities from fragments.
     */
    public static final String MC_ACTIVITY_AUTH_INFO_ACTIVITY = "/mc/activity/AuthInfoActivity";
    public static final String NEWS_FRAGMENT_LOCAL_FRAGMENT = "/news/fragment/LocalFragment";
    public static final String COMMUNITY_ACTIVITY_COMMUNITY_ACTIVITY = "/community/activity/CommunityActivity";
    /**
     * Tbs is one capitalised word, TBS; in "/main/TbsReaderurl" the lower-case url starts no new
     * word, so that name ends in READERURL.
     */
    public static final String COLLABORATIVE_TBS_FILE_READER_ACTIVITY = "/collaborative/TbsFileReaderActivity";
    /**
     * The final segment starts lower-case ("videoListFragment"), and its first word still becomes
     * VIDEO_; "/me/fragment/MyVideoFragment" is a different value.
     */
    public static final String ME_VIDEO_LIST_FRAGMENT = "/me/videoListFragment";
    public static final String ME_ACTIVITY_ACCESS_CONTROL_ACTIVITY = "/me/activity/AccessControlActivity";
    /**
     * A single capital before a capitalised word stands alone, so MCommentsActivity gives
     * M_COMMENTS_ACTIVITY.
     */
    public static final String SUBSCRIBE_M_COMMENTS_ACTIVITY = "/subscribe/MCommentsActivity";
    public static final String MAIN_MSG_NOTICE_ACTIVITY = "/main/MsgNoticeActivity";
    public static final String MAIN_SERVICE_THEME_FRAGMENT = "/main/ServiceThemeFragment";
    public static final String MC_ACTIVITY_AUTH_GROUP_ACTIVITY = "/mc/activity/AuthGroupActivity";
    public static final String NEWS_FRAGMENT_FIRST_NEWS_FRAGMENT = "/news/fragment/FirstNewsFragment";
    /**
     * Bbs is one word, BBS; "/community/fragment/ChangeBbs" has a different final segment and no
     * suffix.
     */
    public static final String COMMUNITY_ACTIVITY_COMMUNITY_CHANGE_BBS_ACTIVITY = "/community/activity/CommunityChangeBbsActivity";
    public static final String WORK_ACTIVITY_CENTRAL_MANUSCRIPT_LIBRARY_ACTIVITY = "/work/activity/CentralManuscriptLibraryActivity";
    public static final String ME_SHOT_DETAIL_ACTIVITY = "/me/ShotDetailActivity";
    public static final String ME_ACTIVITY_SMART_CANTEEN_ACTIVITY = "/me/activity/SmartCanteenActivity";
    public static final String SUBSCRIBE_M_COMMENTS_DETAIL_ACTIVITY = "/subscribe/MCommentsDetailActivity";
    public static final String MAIN_MSG_KEFU_ACTIVITY = "/main/MsgKefuActivity";
    public static final String MAIN_ACTIVITY_SERVICE_ACTIVITY = "/main/activity/ServiceActivity";
    /**
     * As with MCommentsActivity, the lone M becomes its own word, M_.
     */
    public static final String MC_ACTIVITY_M_CERTIFICATION_ACTIVITY = "/mc/activity/MCertificationActivity";
    public static final String NEWS_FRAGMENT_FIRST_FOCUS_FRAGMENT = "/news/fragment/FirstFocusFragment";
    public static final String COMMUNITY_ACTIVITY_STREET_SELECTION_ACTIVITY = "/community/activity/StreetSelectionActivity";
    public static final String WORK_ACTIVITY_CLOUD_MANUSCRIPT_LIBRARY_ACTIVITY = "/work/activity/CloudManuscriptLibraryActivity";
    public static final String ME_MODIFY_INFO_ACTIVITY = "/me/ModifyInfoActivity";
    public static final String ME_ACTIVITY_SMART_CANTEEN_SUCCESS_ACTIVITY = "/me/activity/SmartCanteenSuccessActivity";
    public static final String SUBSCRIBE_SUBS_SEARCH_ACTIVITY = "/subscribe/SubsSearchActivity";
    public static final String MAIN_MSG_ACTION_ACTIVITY = "/main/MsgActionActivity";
    public static final String MAIN_ACTIVITY_SERVICE_THEME_MORE_ACTIVITY = "/main/activity/ServiceThemeMoreActivity";
    public static final String MC_ACTIVITY_REGISTER_CERTIFICATION_ACTIVITY = "/mc/activity/RegisterCertificationActivity";
    public static final String NEWS_FRAGMENT_CUSTOM_RATIO_NEWS_FRAGMENT = "/news/fragment/CustomRatioNewsFragment";
    public static final String COMMUNITY_ACTIVITY_COMMUNITY_PUBLIC_ACTIVITY = "/community/activity/CommunityPublicActivity";
    public static final String WORK_ACTIVITY_PENDING_MANUSCRIPT_LIBRARY_ACTIVITY = "/work/activity/PendingManuscriptLibraryActivity";
    public static final String ME_MODIFY_PWD_ACTIVITY = "/me/ModifyPwdActivity";
    public static final String ME_ACTIVITY_CANTEEN_QR_PAYMENT_ACTIVITY = "/me/activity/CanteenQrPaymentActivity";
    public static final String SUBSCRIBE_PAI_PUBLISH_ACTIVITY = "/subscribe/PaiPublishActivity";
    public static final String MAIN_MESSAGE_ACTIVITY = "/main/MessageActivity";
    /**
     * A Fragment under the /main/activity segment, so here too the middle segment does not follow
     * the suffix.
     */
    public static final String MAIN_ACTIVITY_SERVICE_OTHER_LINK_FRAGMENT = "/main/activity/ServiceOtherLinkFragment";
    public static final String MC_ACTIVITY_AUTH_PERMISSION_LIST_ACTIVITY = "/mc/activity/AuthPermissionListActivity";
    public static final String NEWS_FRAGMENT_CQLJ_POLICY_FRAGMENT = "/news/fragment/CqljPolicyFragment";
    public static final String COMMUNITY_ACTIVITY_NEIGHBOR_DETAILED_ACTIVITY = "/community/activity/NeighborDetailedActivity";
    public static final String WORK_ACTIVITY_CHOOSE_SIGN_CHANNEL_ACTIVITY = "/work/activity/ChooseSignChannelActivity";
    public static final String ME_MY_COLLECT_ACTIVITY = "/me/MyCollectActivity";
    /**
     * A prefix test on "/me/activity/PerfectRealName" matches both this value and
     * "/me/activity/PerfectRealNameSuccessActivity".
     */
    public static final String ME_ACTIVITY_PERFECT_REAL_NAME_ACTIVITY = "/me/activity/PerfectRealNameActivity";
    public static final String SUBSCRIBE_PAI_SEARCH_SEARCH_ACTIVITY = "/subscribe/PaiSearchSearchActivity";
    public static final String MAIN_MSG_NEWS_PUSH_FRAGMENT = "/main/MsgNewsPushFragment";
    public static final String MAIN_ACTIVITY_INSTITUTIONS_ACTIVITY = "/main/activity/InstitutionsActivity";
    public static final String MC_ACTIVITY_AUTH_INFO_DETAIL_ACTIVITY = "/mc/activity/AuthInfoDetailActivity";
    public static final String NEWS_FRAGMENT_LABEL_NEWS_FRAGMENT = "/news/fragment/LabelNewsFragment";
    public static final String COMMUNITY_ACTIVITY_COMMUNITY_PHOTO_PREVIEW_ACTIVITY = "/community/activity/CommunityPhotoPreviewActivity";
    public static final String WORK_ACTIVITY_CREATE_MANUS_ACTIVITY = "/work/activity/CreateManusActivity";
    public static final String ME_MY_COMMENT_ACTIVITY = "/me/MyCommentActivity";
    public static final String ME_ACTIVITY_ABROAD_REAL_NAME_ACTIVITY = "/me/activity/AbroadRealNameActivity";
    /**
     * The final segment starts lower-case ("shortVideoActivity"); "/main/shortVideoFragment" and
     * "/main/ShortVideoDetailActivity" share the words but differ in leading segment or case.
     */
    public static final String SUBSCRIBE_SHORT_VIDEO_ACTIVITY = "/subscribe/shortVideoActivity";
    public static final String MAIN_MSG_ACTION_FRAGMENT = "/main/MsgActionFragment";
    public static final String MAIN_SMART_ROBOT_ACTIVITY = "/main/SmartRobotActivity";
    public static final String MC_ACTIVITY_LETTER_OF_RESIDENCE_ACTIVITY = "/mc/activity/LetterOfResidenceActivity";
    public static final String NEWS_FRAGMENT_RECOMMEND_NEWS_FRAGMENT = "/news/fragment/RecommendNewsFragment";
    public static final String COMMUNITY_FRAGMENT_COMMUNITY_SEARCH_FRAGMENT = "/community/fragment/CommunitySearchFragment";
    public static final String WORK_ACTIVITY_MANUSCRIPT_REVIEW_ACTIVITY = "/work/activity/ManuscriptReviewActivity";
    public static final String ME_MY_ENTRY_ACTIVITY = "/me/MyEntryActivity";
    public static final String ME_ACTIVITY_ABROAD_REAL_NAME_STATUS_ACTIVITY = "/me/activity/AbroadRealNameStatusActivity";
    public static final String SUBSCRIBE_MEDIA_CHOOSE_ACTIVITY = "/subscribe/MediaChooseActivity";
    public static final String MAIN_MSG_MEDIA_FRAGMENT = "/main/MsgMediaFragment";
    public static final String MAIN_FLY_CARD_ACTIVITY = "/main/FlyCardActivity";
    public static final String MC_ACTIVITY_AUTH_INFO_FRAGMENT = "/mc/activity/AuthInfoFragment";
    /**
     * Plural Comments; "/news/NewsCommentDetailActivity" uses the singular, and
     * "/news/CommentDetail" has no suffix, so none of the three equals another.
     */
    public static final String NEWS_NEWS_COMMENTS_ACTIVITY = "/news/NewsCommentsActivity";
    public static final String COMMUNITY_ACTIVITY_COMMUNITY_SEARCH_ACTIVITY = "/community/activity/CommunitySearchActivity";
    public static final String WORK_ACTIVITY_CLOUD_EDITOR_ACTIVITY = "/work/activity/CloudEditorActivity";
    public static final String ME_PROMOTION_ACTIVITY = "/me/PromotionActivity";
    public static final String ME_ACTIVITY_PERFECT_REAL_NAME_SUCCESS_ACTIVITY = "/me/activity/PerfectRealNameSuccessActivity";
    /**
     * Shares the LivePush words with "/al_live_push/activity/AliLivePushActivity" but differs in
     * every segment.
     */
    public static final String REPORTER_LIVE_PUSH_ACTIVITY = "/reporter/LivePushActivity";
    public static final String MAIN_MSG_UPDATE_FRAGMENT = "/main/MsgUpdateFragment";
    /**
     * Ai is one capitalised word, AI.
     */
    public static final String MAIN_AI_CHAT_FRAGMENT = "/main/AiChatFragment";
    public static final String MC_ACTIVITY_AUTH_PERMISSION_LIST_FRAGMENT = "/mc/activity/AuthPermissionListFragment";
    public static final String NEWS_NEWS_COMMENT_DETAIL_ACTIVITY = "/news/NewsCommentDetailActivity";
    /**
     * The final segment is the lower-case word "community" with no suffix, so the name ends in the
     * same word as its leading segment.
     */
    public static final String COMMUNITY_FRAGMENT_COMMUNITY = "/community/fragment/community";
    public static final String WORK_ACTIVITY_CANCEL_DRAFT_ACTIVITY = "/work/activity/CancelDraftActivity";
    public static final String ME_RECEIVED_COMMENT_ACTIVITY = "/me/ReceivedCommentActivity";
    public static final String ME_ACTIVITY_WALLET_ACTIVITY = "/me/activity/WalletActivity";
    /**
     * Here "activity" is the leading segment, so the name starts with ACTIVITY_.
     */
    public static final String ACTIVITY_TX_LIVE_LIST_ACTIVITY = "/activity/TxLiveListActivity";
    public static final String MAIN_MSG_LOGISTICS_FRAGMENT = "/main/MsgLogisticsFragment";
    /**
     * Lower-case "treeListActivity", while "/civilization/TreeListFragment" starts upper-case; the
     * /civilization values mix both styles, so each must be copied exactly.
     */
    public static final String CIVILIZATION_TREE_LIST_ACTIVITY = "/civilization/treeListActivity";
    /**
     * The Mc of the final segment becomes MC_, the same as the leading segment "mc", so MC appears
     * twice in the name.
     */
    public static final String MC_ACTIVITY_MC_COMPANY_FRAGMENT = "/mc/activity/McCompanyFragment";
    public static final String NEWS_NEWS_FLASH_MORE_ACTIVITY = "/news/NewsFlashMoreActivity";
    public static final String COMMUNITY_FRAGMENT_COMMUNITY_ITEM_FRAGMENT = "/community/fragment/CommunityItemFragment";
    public static final String TOPICS_SIDE_FRAGMENT = "/topics/SideFragment";
    public static final String ME_ACTIVITY_SERVICE_POLITIC_ACTIVITY = "/me/activity/ServicePoliticActivity";
    public static final String ME_ACTIVITY_WALLET_PAY_ACTIVITY = "/me/activity/WalletPayActivity";
    /**
     * The leading segment "sxpolitics" has no capitals and stays SXPOLITICS; a
     * startsWith("/politics") test does not match it.
     */
    public static final String SXPOLITICS_ACTIVITY_ALL_QUESTION_LIST_ACTIVITY = "/sxpolitics/activity/AllQuestionListActivity";
    public static final String MAIN_MSG_CONSULTING_FRAGMENT = "/main/MsgConsultingFragment";
    public static final String CIVILIZATION_PRACTICE_DETAILS_ACTIVITY = "/civilization/practiceDetailsActivity";
    public static final String MC_ACTIVITY_MC_GOVERNMENT_FRAGMENT = "/mc/activity/McGovernmentFragment";
    public static final String NEWS_ENTRY_DETAIL_FRAGMENT = "/news/EntryDetailFragment";
    public static final String COMMUNITY_FRAGMENT_STREET_SELECTION_FRAGMENT = "/community/fragment/StreetSelectionFragment";
    public static final String TOPICS_QUESTION_ASK_FRAGMENT = "/topics/QuestionAskFragment";
    public static final String ME_ACTIVITY_SETTING_ACTIVITY = "/me/activity/SettingActivity";
    public static final String ME_ACTIVITY_ECARD_OPEN_ACTIVITY = "/me/activity/ECardOpenActivity";
    public static final String SXPOLITICS_ACTIVITY_CHANGE_DEPARTMENT_ACTIVITY = "/sxpolitics/activity/ChangeDepartmentActivity";
    public static final String MAIN_MSG_GREEN_COIN_FRAGMENT = "/main/MsgGreenCoinFragment";
    public static final String CIVILIZATION_ACTION_LIST_ACTIVITY = "/civilization/actionListActivity";
    public static final String MC_ACTIVITY_MC_PERSONAL_FRAGMENT = "/mc/activity/McPersonalFragment";
    /**
     * Each capitalised word of LabelEerDuoSiFragment becomes its own part, EER_DUO_SI;
     * "/main/MainEerDuoSiFragment" splits the same way.
     */
    public static final String NEWS_LABEL_EER_DUO_SI_FRAGMENT = "/news/LabelEerDuoSiFragment";
    public static final String COMMUNITY_FRAGMENT_STREETS_FRAGMENT = "/community/fragment/StreetsFragment";
    public static final String TOPICS_FOLLOW_FRAGMENT = "/topics/FollowFragment";
    public static final String ME_ACTIVITY_SETTING_USER_INFO_ACTIVITY = "/me/activity/SettingUserInfoActivity";
    public static final String ME_ACTIVITY_ECARD_OPEN_BIND_ACTIVITY = "/me/activity/ECardOpenBindActivity";
    public static final String SXPOLITICS_ACTIVITY_LEAVE_DETAIL_ACTIVITY = "/sxpolitics/activity/LeaveDetailActivity";
    public static final String MAIN_MSG_LIKE_FRAGMENT = "/main/MsgLikeFragment";
    public static final String CIVILIZATION_ACTION_DETAIL_ACTIVITY = "/civilization/actionDetailActivity";
    public static final String MC_ACTIVITY_AUTH_STATUS_ACTIVITY = "/mc/activity/AuthStatusActivity";
    /**
     * NEWS appears twice, from the leading segment and from the News of NewsDetailFragment.
     */
    public static final String NEWS_NEWS_DETAIL_FRAGMENT = "/news/NewsDetailFragment";
    public static final String COMMUNITY_FRAGMENT_CHANGE_BBS = "/community/fragment/ChangeBbs";
    public static final String TOPICS_CREATE_DYNAMICS_ACTIVITY = "/topics/CreateDynamicsActivity";
    /**
     * A fragment under /me/activity; "/me/AnswerActivity" has two segments, so the two values
     * share no prefix beyond "/me/".
     */
    public static final String ME_ACTIVITY_ANSWER_FRAGMENT = "/me/activity/AnswerFragment";
    public static final String ME_ACTIVITY_WALLET_SUCCESS_PAY_ACTIVITY = "/me/activity/WalletSuccessPayActivity";
    public static final String SXPOLITICS_ACTIVITY_LEAVE_MSG_COMMIT_ACTIVITY = "/sxpolitics/activity/LeaveMsgCommitActivity";
    public static final String MAIN_MSG_COMMENT_FRAGMENT = "/main/MsgCommentFragment";
    public static final String CIVILIZATION_ACTION_SHOW_DETAIL_ACTIVITY = "/civilization/actionShowDetailActivity";
    public static final String MC_ACTIVITY_AUTH_BIND_ACTIVITY = "/mc/activity/AuthBindActivity";
    /**
     * Distinct from "/news/photoDetail", which starts lower-case and has no suffix.
     */
    public static final String NEWS_PHOTO_DETAIL_FRAGMENT = "/news/PhotoDetailFragment";
    /**
     * This shares its final segment with RFT_RFT_CHAT_FRAGMENT. The constant names stay distinct
     * only because the leading segment, NETTY versus RFT, differs.
     */
    public static final String NETTY_RFT_CHAT_FRAGMENT = "/netty/RftChatFragment";
    public static final String TOPICS_INTERACTION_TOPIC_FRAGMENT = "/topics/InteractionTopicFragment";
    public static final String ME_ACTIVITY_BURST_DETAIL_FRAGMENT = "/me/activity/BurstDetailFragment";
    public static final String ME_ACTIVITY_WALLET_FAIL_PAY_ACTIVITY = "/me/activity/WalletFailPayActivity";
    public static final String SXPOLITICS_ACTIVITY_MY_QUESTION_ACTIVITY = "/sxpolitics/activity/MyQuestionActivity";
    public static final String MAIN_MSG_FANS_FRAGMENT = "/main/MsgFansFragment";
    /**
     * Lower-case "subscribeListActivity"; "/civilization/SubscribeListFragment" and
     * "/subscribe/fragment/SubscribeListFragment" share the words but not the case or the leading
     * segment.
     */
    public static final String CIVILIZATION_SUBSCRIBE_LIST_ACTIVITY = "/civilization/subscribeListActivity";
    public static final String NEWS_OHER_SITE_PAY_ACTIVITY = "/news/OherSitePayActivity";
    public static final String NEWS_SHIELD_FRAGMENT = "/news/ShieldFragment";
    /**
     * The /netty final segments start with RftNetty, so the name has NETTY and then RFT_NETTY;
     * "/rft/RftLiveDetailActivity" is a different value.
     */
    public static final String NETTY_RFT_NETTY_LIVE_DETAIL_ACTIVITY = "/netty/RftNettyLiveDetailActivity";
    /**
     * A digit stays with the word before it, so Style2Fragment gives STYLE2_FRAGMENT, not
     * STYLE_2_FRAGMENT.
     */
    public static final String TOPICS_INTERACTION_TOPIC_STYLE2_FRAGMENT = "/topics/InteractionTopicStyle2Fragment";
    public static final String ME_ACTIVITY_COLLECTION_FRAGMENT = "/me/activity/CollectionFragment";
    public static final String ME_ACTIVITY_BRAND_LIST_OPEN_ACTIVITY = "/me/activity/BrandListOpenActivity";
    public static final String SXPOLITICS_ACTIVITY_PROTOCOL_ACTIVITY = "/sxpolitics/activity/ProtocolActivity";
    public static final String MAIN_MSG_SUBSCRIBE_FRAGMENT = "/main/MsgSubscribeFragment";
    public static final String CIVILIZATION_BASE_SUBS_DETAILS_ACTIVITY = "/civilization/baseSubsDetailsActivity";
    /**
     * Lower-case "topicFragment"; "/news/topicListFragment" and "/news/TopicDetailActivity" start
     * with the same word but are separate values.
     */
    public static final String NEWS_TOPIC_FRAGMENT = "/news/topicFragment";
    public static final String NEWS_SURVEY_DETAIL_FRAGMENT = "/news/SurveyDetailFragment";
    public static final String NETTY_RFT_NETTY_VOD_DETAIL_ACTIVITY = "/netty/RftNettyVodDetailActivity";
    public static final String TOPICS_USER_PAGE_ACTIVITY = "/topics/UserPageActivity";
    /**
     * A digit inside a run of capitals stays in it, so O2OClientActivity gives
     * O2O_CLIENT_ACTIVITY.
     */
    public static final String CORE_ACTIVITY_O2O_CLIENT_ACTIVITY = "/core/activity/O2OClientActivity";
    /**
     * It has a "service" middle segment, as "/onelogin/service/OneLoginService" does; the leading
     * and final segments both start with Core, so CORE appears twice.
     */
    public static final String CORE_SERVICE_CORE_SERVICE = "/core/service/CoreService";
    public static final String ME_ACTIVITY_COLLECTION_MEDIA_FRAGMENT = "/me/activity/CollectionMediaFragment";
    public static final String ME_ACTIVITY_DEFAULT_CHANNEL_ACTIVITY = "/me/activity/DefaultChannelActivity";
    public static final String SXPOLITICS_ACTIVITY_CREATE_QUESTION_ACTIVITY = "/sxpolitics/activity/CreateQuestionActivity";
    /**
     * It contains the word Activity but ends in Fragment, so a test on the text "Activity" alone
     * would take it for an activity.
     */
    public static final String MAIN_NEWS_ACTIVITY_FRAGMENT = "/main/NewsActivityFragment";
    public static final String CIVILIZATION_CALENDAR_ACTIVITY = "/civilization/calendarActivity";
    public static final String NEWS_TOPIC_LIST_FRAGMENT = "/news/topicListFragment";
    /**
     * Distinct from "/news/voteDetail" by case and suffix.
     */
    public static final String NEWS_VOTE_DETAIL_FRAGMENT = "/news/VoteDetailFragment";
    public static final String NETTY_RFT_NETTY_VOD_MORE_ACTIVITY = "/netty/RftNettyVodMoreActivity";
    public static final String TOPICS_USER_POST_LIST_FRAGMENT = "/topics/UserPostListFragment";
    public static final String CORE_ACTIVITY_AUDIO_PLAYER_ACTIVITY = "/core/activity/AudioPlayerActivity";
    public static final String ME_ACTIVITY_INTEGRAL_FRAGMENT = "/me/activity/IntegralFragment";
    /**
     * A digit in the final segment is carried into the name unchanged. That is how
     * "DefaultChannelActivity1" stays distinct from "DefaultChannelActivity" declared just above.
     */
    public static final String ME_ACTIVITY_DEFAULT_CHANNEL_ACTIVITY1 = "/me/activity/DefaultChannelActivity1";
    public static final String SXPOLITICS_ACTIVITY_SEARCH_LEAVE_ACTIVITY = "/sxpolitics/activity/SearchLeaveActivity";
    public static final String MAIN_PLANT_LEASE_FRAGMENT = "/main/PlantLeaseFragment";
    /**
     * Lower-case "stationListActivity", while "/civilization/SearchStationActivity" starts
     * upper-case.
     */
    public static final String CIVILIZATION_STATION_LIST_ACTIVITY = "/civilization/stationListActivity";
    /**
     * "/news/liveFragment" and "/news/fragment/liveFragment" further down are two different
     * strings. Code that builds or compares one of them will not match the other.
     */
    public static final String NEWS_LIVE_FRAGMENT = "/news/liveFragment";
    public static final String NEWS_WEB_LIVE_DETAIL_FRAGMENT = "/news/WebLiveDetailFragment";
    /**
     * Like "/rft/RftWithOutLiveActivity" with Netty added to the final segment; WithOut splits
     * into WITH_OUT.
     */
    public static final String NETTY_RFT_NETTY_WITH_OUT_LIVE_ACTIVITY = "/netty/RftNettyWithOutLiveActivity";
    public static final String TOPICS_USER_QUESTION_FRAGMENT = "/topics/UserQuestionFragment";
    /**
     * The final segment here starts lower-case ("meFragment"), unlike most entries. Because
     * comparison is case-sensitive, the value must be used exactly as written.
     */
    public static final String ME_ME_FRAGMENT = "/me/meFragment";
    public static final String ME_ACTIVITY_LEAVE_MESSAGE_FRAGMENT = "/me/activity/LeaveMessageFragment";
    public static final String ME_ACTIVITY_APP_THEME_ACTIVITY = "/me/activity/AppThemeActivity";
    /**
     * Same final segment as "/me/activity/LeaveMessageFragment"; the leading and middle segments
     * keep the two values apart.
     */
    public static final String SXPOLITICS_FRAGMENT_LEAVE_MESSAGE_FRAGMENT = "/sxpolitics/fragment/LeaveMessageFragment";
    public static final String MAIN_NEWS_JOB_FRAGMENT = "/main/NewsJobFragment";
    public static final String CIVILIZATION_SEARCH_STATION_ACTIVITY = "/civilization/SearchStationActivity";
    public static final String NEWS_LIVE_NEW_SEARCH_FRAGMENT = "/news/LiveNewSearchFragment";
    public static final String NEWS_NON_PUBLIC_FRAGMENT = "/news/NonPublicFragment";
    /**
     * MATERIAL appears twice because the leading segment and the final segment both start with
     * that word.
     */
    public static final String MATERIAL_MATERIAL_ACTIVITY = "/material/MaterialActivity";
    public static final String TOPICS_MY_ATTENTION_ACTIVITY = "/topics/MyAttentionActivity";
    public static final String ME_ME_STYLE2_FRAGMENT = "/me/meStyle2Fragment";
    public static final String ME_ACTIVITY_MEDIA_COMMENT_FRAGMENT = "/me/activity/MediaCommentFragment";
    /**
     * Wechat is one capitalised word, so the name has WECHAT, not WE_CHAT.
     */
    public static final String ME_ACTIVITY_BIND_WECHAT_ACTIVITY = "/me/activity/BindWechatActivity";
    /**
     * This is one of several two-segment values whose final segment has no Activity or Fragment
     * suffix, alongside "/news/webDetail" and "/news/voteDetail". The name still follows the same
     * segment-to-underscore rule.
     */
    public static final String MAIN_URL = "/main/url";
    public static final String MAIN_NEWS_HOT_TOPIC_FRAGMENT = "/main/NewsHotTopicFragment";
    public static final String CIVILIZATION_SEARCH_BASE_SUBS_ACTIVITY = "/civilization/SearchBaseSubsActivity";
    /**
     * Lower-case "videoFragment"; "/news/videoDetail" and "/news/videoSingleDetail" share the
     * first word but are separate values.
     */
    public static final String NEWS_VIDEO_FRAGMENT = "/news/videoFragment";
    /**
     * The leading segment here is "new", not "news". "/new/PartyFragment" therefore does not share
     * a leading segment with the NEWS_ entries.
     */
    public static final String NEW_PARTY_FRAGMENT = "/new/PartyFragment";
    public static final String MATERIAL_MATERIAL_DETAIL_ACTIVITY = "/material/MaterialDetailActivity";
    public static final String TOPICS_MY_RELEASE_ACTIVITY = "/topics/MyReleaseActivity";
    /**
     * HZ is a run of capitals ended by Fragment, so it becomes its own part;
     * "/me/meStyle2Fragment" has a digit in that place instead.
     */
    public static final String ME_ME_STYLE_HZ_FRAGMENT = "/me/meStyleHZFragment";
    public static final String ME_ACTIVITY_NEWS_COMMENT_FRAGMENT = "/me/activity/NewsCommentFragment";
    public static final String SUBSCRIBE_FRAGMENT_MEDIA_NEWS_DETAIL_FRAGMENT = "/subscribe/fragment/MediaNewsDetailFragment";
    /**
     * Only capitals start new words, and "Readerurl" has no capital U, so it stays READERURL.
     */
    public static final String MAIN_TBS_READERURL = "/main/TbsReaderurl";
    public static final String MAIN_NEWS_LIVE_SHOW_FRAGMENT = "/main/NewsLiveShowFragment";
    public static final String CIVILIZATION_ACTION_DETAIL_FRAGMENT = "/civilization/ActionDetailFragment";
    public static final String NEWS_TUIJIAN_FRAGMENT = "/news/TuijianFragment";
    public static final String NEWS_TOPIC_DETAIL_ACTIVITY = "/news/TopicDetailActivity";
    public static final String MATERIAL_ACTIVITY_CHOOSE_ACTIVITY = "/material/ActivityChooseActivity";
    public static final String TOPICS_SC_POST_DETAIL_ACTIVITY = "/topics/ScPostDetailActivity";
    /**
     * Lower-case "meActivity" under /me; it differs from "/me/meFragment" only in the suffix.
     */
    public static final String ME_ME_ACTIVITY = "/me/meActivity";
    public static final String ME_FRAGMENT_MY_NEWS_FRAGMENT = "/me/fragment/MyNewsFragment";
    public static final String SUBSCRIBE_FRAGMENT_PAI_SEARCH_FRAGMENT = "/subscribe/fragment/PaiSearchFragment";
    public static final String MAIN_SHORT_VIDEO_FRAGMENT = "/main/shortVideoFragment";
    /**
     * MAIN_MAIN here comes from the leading segment plus a final segment that starts with Main,
     * not from the value "/main/main".
     */
    public static final String MAIN_MAIN_CAN_KAO_FRAGMENT = "/main/MainCanKaoFragment";
    public static final String CIVILIZATION_ACTION_PRACTICE_FRAGMENT = "/civilization/ActionPracticeFragment";
    /**
     * A lower-case final segment with no class suffix ("changeChannel"). It follows the same rule:
     * NEWS plus CHANGE_CHANNEL.
     */
    public static final String NEWS_CHANGE_CHANNEL = "/news/changeChannel";
    public static final String NEWS_TOPIC_DETAIL_WITHOUT_CHANNEL_FRAGMENT = "/news/TopicDetailWithoutChannelFragment";
    public static final String MATERIAL_MATERIAL_UPLOAD_ACTIVITY = "/material/MaterialUploadActivity";
    public static final String TOPICS_POST_COMMENT_ACTIVITY = "/topics/PostCommentActivity";
    /**
     * Lower-case "burstFragment"; "/me/burstActivity", "/me/BurstDetailActivity" and
     * "/me/BurstSubmitActivity" share the Burst stem but differ in case or words.
     */
    public static final String ME_BURST_FRAGMENT = "/me/burstFragment";
    public static final String ME_FRAGMENT_MY_VIDEO_FRAGMENT = "/me/fragment/MyVideoFragment";
    public static final String SUBSCRIBE_FRAGMENT_QUERY_QUESTION_BY_MEDIA_FRAGMENT = "/subscribe/fragment/QueryQuestionByMediaFragment";
    /**
     * No suffix; it differs from "/news/videoSingleDetail" in the leading segment and the extra
     * short.
     */
    public static final String MAIN_SHORT_VIDEO_SINGLE_DETAIL = "/main/shortVideoSingleDetail";
    /**
     * CQLJ is one run of capitals; "/news/activity/CqljPolicyActivity" spells the same letters as
     * Cqlj, so the names agree on CQLJ while the values differ in case.
     */
    public static final String MAIN_MAIN_CQLJ_FRAGMENT = "/main/MainCQLJFragment";
    /**
     * The final segment is itself written in upper case with underscores. The value has to be used
     * exactly as "/civilization/ACTION_SHOW_FRAGMENT", because a camel-case spelling is a
     * different string.
     */
    public static final String CIVILIZATION_ACTION_SHOW_FRAGMENT = "/civilization/ACTION_SHOW_FRAGMENT";
    public static final String NEWS_KANJIAN_PUBLISH_ACTIVITY = "/news/KanjianPublishActivity";
    /**
     * WithChannel, WithChannel2 and WithoutChannel follow one another; "Without" is one word here
     * (WITHOUT), unlike the WithOut of the Rft values.
     */
    public static final String NEWS_TOPIC_DETAIL_WITH_CHANNEL_FRAGMENT = "/news/TopicDetailWithChannelFragment";
    public static final String MATERIAL_PHOTO_PREVIEW_ACTIVITY = "/material/PhotoPreviewActivity";
    public static final String TOPICS_MEDIA_PREVIEW_ACTIVITY = "/topics/MediaPreviewActivity";
    public static final String ME_BURST_ACTIVITY = "/me/burstActivity";
    public static final String ME_ACTIVITY_MY_ACTION_FRAGMENT = "/me/activity/MyActionFragment";
    public static final String SUBSCRIBE_FRAGMENT_MEDIA_NEWS_LIST_FRAGMENT = "/subscribe/fragment/MediaNewsListFragment";
    /**
     * Lower-case "paperFragment"; "/main/epaperActivity" is another word and shares no prefix with
     * it beyond "/main/".
     */
    public static final String MAIN_PAPER_FRAGMENT = "/main/paperFragment";
    public static final String MAIN_MAIN_JIA_XIU_FRAGMENT = "/main/MainJiaXiuFragment";
    public static final String CIVILIZATION_ACTION_SHOW_DETAILS_FRAGMENT = "/civilization/ActionShowDetailsFragment";
    public static final String NEWS_WEB_DETAIL = "/news/webDetail";
    public static final String NEWS_TOPIC_DETAIL_WITH_CHANNEL2_FRAGMENT = "/news/TopicDetailWithChannel2Fragment";
    /**
     * GuiYangPlus splits at each capital into GUI_YANG_PLUS;
     * "/news/JiaXiuGuiYangHotDetailActivity" splits its words the same way.
     */
    public static final String SUBSCRIBE_FRAGMENT_GUI_YANG_PLUS_FRAGMENT = "/subscribe/fragment/GuiYangPlusFragment";
    /**
     * Same final segment as "/news/TopicDetailActivity"; only the leading segment keeps the two
     * values apart.
     */
    public static final String TOPICS_TOPIC_DETAIL_ACTIVITY = "/topics/TopicDetailActivity";
    /**
     * No suffix; lower-case "loginByPhone" splits at B and P into LOGIN_BY_PHONE.
     */
    public static final String ME_LOGIN_BY_PHONE = "/me/loginByPhone";
    public static final String ME_ACTIVITY_STRAIT_CIRCLE_COMMENT_FRAGMENT = "/me/activity/StraitCircleCommentFragment";
    public static final String SUBSCRIBE_FRAGMENT_RECOMMEND_LIST_FRAGMENT = "/subscribe/fragment/RecommendListFragment";
    /**
     * Lower-case "searchActivity"; endsWith("SearchActivity") matches NewSearchActivity,
     * HotSearchActivity and ljSearchActivity, but not this value, whose s is lower-case.
     */
    public static final String MAIN_SEARCH_ACTIVITY = "/main/searchActivity";
    public static final String MAIN_MAIN_EER_DUO_SI_FRAGMENT = "/main/MainEerDuoSiFragment";
    public static final String CIVILIZATION_BASE_SUBS_DETAILS_FRAGMENT = "/civilization/BaseSubsDetailsFragment";
    public static final String NEWS_VOTE_DETAIL = "/news/voteDetail";
    public static final String NEWS_TOPIC_DETAIL_B_ACTIVITY = "/news/TopicDetailBActivity";
    public static final String SUBSCRIBE_FRAGMENT_JIA_XIU_MEDIA_FRAGMENT = "/subscribe/JiaXiuMediaFragment";
    public static final String TOPICS_RELEASE_ACTIVITY = "/topics/ReleaseActivity";
    public static final String ME_BIND_PHONE = "/me/bindPhone";
    public static final String ME_ACTIVITY_ACCOUNT_MY_ACCOUNT_ACTIVITY = "/me/activity/account/MyAccountActivity";
    public static final String SUBSCRIBE_FRAGMENT_SERVICE_PRIVATE_LETTERS_FRAGMENT = "/subscribe/fragment/ServicePrivateLettersFragment";
    /**
     * The lower-case run "lj" ends at S, giving LJ_SEARCH_ACTIVITY; "/forum/LJReleaseActivity"
     * writes the same letters in upper case.
     */
    public static final String MAIN_LJ_SEARCH_ACTIVITY = "/main/ljSearchActivity";
    public static final String MAIN_MAIN_YI_WU_FRAGMENT = "/main/MainYiWuFragment";
    public static final String CIVILIZATION_PRACTICE_ACTION_FRAGMENT = "/civilization/PracticeActionFragment";
    public static final String NEWS_VIDEO_DETAIL = "/news/videoDetail";
    public static final String NEWS_TOPIC_B_WITHOUT_CHANNEL_FRAGMENT = "/news/TopicBWithoutChannelFragment";
    public static final String SUBSCRIBE_FRAGMENT_JIA_XIU_MEDIA_NEWS_FRAGMENT = "/subscribe/fragment/JiaXiuMediaNewsFragment";
    /**
     * An endsWith("PostDetailActivity") test also matches "/topics/ScPostDetailActivity" and
     * "/forum/LJPostDetailActivity".
     */
    public static final String TOPICS_POST_DETAIL_ACTIVITY = "/topics/PostDetailActivity";
    public static final String ME_REPORTER_LIVE_DETAIL_ACTIVITY = "/me/ReporterLiveDetailActivity";
    /**
     * DrawType, DrawDetail, DrawList and DrawSuccess share the prefix "/me/activity/account/Draw",
     * which no other account value starts with.
     */
    public static final String ME_ACTIVITY_ACCOUNT_DRAW_TYPE_ACTIVITY = "/me/activity/account/DrawTypeActivity";
    public static final String SUBSCRIBE_FRAGMENT_SPECIAL_LIST_FRAGMENT = "/subscribe/fragment/SpecialListFragment";
    public static final String MAIN_HOT_SEARCH_ACTIVITY = "/main/HotSearchActivity";
    /**
     * NTH is a run of capitals, giving MAIN_NTH_FRAGMENT; the Nthh of
     * "/main/LeaderHomeNthhFragment" is a different word, NTHH.
     */
    public static final String MAIN_MAIN_NTH_FRAGMENT = "/main/MainNTHFragment";
    public static final String CIVILIZATION_SUBSCRIBE_LIST_FRAGMENT = "/civilization/SubscribeListFragment";
    public static final String NEWS_VIDEO_SINGLE_DETAIL = "/news/videoSingleDetail";
    public static final String NEWS_TOPIC_B_CHANNEL_FRAGMENT = "/news/TopicBChannelFragment";
    /**
     * The leading segment "gyqmp" has no capitals and stays GYQMP, while GyQmp in the final
     * segment splits into GY_QMP.
     */
    public static final String GYQMP_FRAGMENT_GY_QMP_POLITICS_MAIN_FRAGMENT = "/gyqmp/fragment/GyQmpPoliticsMainFragment";
    public static final String TOPICS_MORE_TOPIC_ACTIVITY = "/topics/MoreTopicActivity";
    public static final String ME_ACTIVITY_ANSWER_ACTIVITY = "/me/AnswerActivity";
    public static final String ME_ACTIVITY_ACCOUNT_DRAW_DETAIL_ACTIVITY = "/me/activity/account/DrawDetailActivity";
    /**
     * The name copies the letters of SubcribeMeida exactly, so searching names or values for
     * "Subscribe" does not find this entry.
     */
    public static final String SUBSCRIBE_FRAGMENT_SUBCRIBE_MEIDA_FRAGMENT = "/subscribe/fragment/SubcribeMeidaFragment";
    public static final String MAIN_NEW_SEARCH_ACTIVITY = "/main/NewSearchActivity";
    public static final String MAIN_NEWS_SHORT_VIDEO_FRAGMENT = "/main/NewsShortVideoFragment";
    public static final String CIVILIZATION_TREE_LIST_FRAGMENT = "/civilization/TreeListFragment";
    public static final String NEWS_PHOTO_DETAIL = "/news/photoDetail";
    /**
     * ZZGY is a run of capitals ended by Ask, so it stays one word.
     */
    public static final String NEWS_FRAGMENT_ZZGY_ASK_POLITICS_FRAGMENT = "/news/fragment/ZZGYAskPoliticsFragment";
    public static final String GYQMP_ACTIVITY_GY_QMP_QUESTION_SUBMIT_ACTIVITY = "/gyqmp/activity/GyQmpQuestionSubmitActivity";
    /**
     * Parallels "/forum/LJTopicSecondActivity" under another leading segment.
     */
    public static final String TOPICS_TOPIC_SECOND_ACTIVITY = "/topics/TopicSecondActivity";
    public static final String ME_LEAVE_MESSAGE_ACTIVITY = "/me/LeaveMessageActivity";
    public static final String ME_ACTIVITY_ACCOUNT_DRAW_LIST_ACTIVITY = "/me/activity/account/DrawListActivity";
    public static final String SUBSCRIBE_FRAGMENT_SUBSCRIBE_LIST_FRAGMENT = "/subscribe/fragment/SubscribeListFragment";
    public static final String MAIN_EPAPER_ACTIVITY = "/main/epaperActivity";
    public static final String MAIN_SERVICE_CONTENT_FRAGMENT = "/main/ServiceContentFragment";
    public static final String CIVILIZATION_TREE_RIGHT_FRAGMENT = "/civilization/TreeRightFragment";
    /**
     * "/news/topicDetail" and "/news/TopicDetailActivity" are distinct values. They differ in case
     * and in suffix, so neither can stand in for the other.
     */
    public static final String NEWS_TOPIC_DETAIL = "/news/topicDetail";
    public static final String NEWS_FRAGMENT_LIVE_FRAGMENT = "/news/fragment/liveFragment";
    public static final String GYQMP_ACTIVITY_GY_QMP_MY_POLITICS_ACTIVITY = "/gyqmp/activity/GyQmpMyPoliticsActivity";
    public static final String TOPICS_PLATE_DETAIL_ACTIVITY = "/topics/PlateDetailActivity";
    public static final String ME_REGISTER_BY_PHONE_ACTIVITY = "/me/RegisterByPhoneActivity";
    public static final String ME_ACTIVITY_ACCOUNT_DRAW_SUCCESS_ACTIVITY = "/me/activity/account/DrawSuccessActivity";
    public static final String SUBSCRIBE_FRAGMENT_SUBSCRIBE_NEWS_FRAGMENT = "/subscribe/fragment/SubscribeNewsFragment";
    /**
     * Lower-case "styleCardMoreActivity"; "/subscribe/StyleCardMediaActivity" starts upper-case
     * under another leading segment.
     */
    public static final String MAIN_STYLE_CARD_MORE_ACTIVITY = "/main/styleCardMoreActivity";
    /**
     * "/main/UrlFragment" is distinct from MAIN_URL ("/main/url"). Both the case and the suffix
     * differ.
     */
    public static final String MAIN_URL_FRAGMENT = "/main/UrlFragment";
    /**
     * startsWith("/al") also matches "/al_live_push/..."; only startsWith("/al/") limits a test to
     * this group.
     */
    public static final String AL_RECORD_AUDIO_ACTIVITY = "/al/RecordAudioActivity";
    public static final String NEWS_NEWS_FLASH_ACTIVITY = "/news/NewsFlashActivity";
    /**
     * Lower-case "liveNewFragment" beside the upper-case "/news/fragment/LiveNewOnListFragment";
     * each must keep its own case.
     */
    public static final String NEWS_FRAGMENT_LIVE_NEW_FRAGMENT = "/news/fragment/liveNewFragment";
    /**
     * Service entries are not marked consistently. This one carries a "service" segment, while
     * "/qiyukf/KFService" and "/al/BasicSdkService" do not. Code that identifies services by a
     * "service" segment alone would miss those two.
     */
    public static final String ONELOGIN_SERVICE_ONE_LOGIN_SERVICE = "/onelogin/service/OneLoginService";
    public static final String COMMON_SCAN_LABEL_ACTIVITY = "/common/ScanLabelActivity";
    public static final String ME_FIND_PWD_ACTIVITY = "/me/FindPwdActivity";
    /**
     * ACCOUNT appears twice, from the "account" middle segment and from AccountSetting.
     */
    public static final String ME_ACTIVITY_ACCOUNT_ACCOUNT_SETTING_ACTIVITY = "/me/activity/account/AccountSettingActivity";
    public static final String SUBSCRIBE_SUBSCRIBE_MORE_ACTIVITY = "/subscribe/subscribeMoreActivity";
    public static final String MAIN_SERVICE_LIST_FRAGMENT = "/main/serviceListFragment";
    public static final String MAIN_LINK_CHANNEL_FRAGMENT = "/main/LinkChannelFragment";
    public static final String AL_VIDEO_CROP_ACTIVITY = "/al/VideoCropActivity";
    public static final String NEWS_JIA_XIU_GUI_YANG_HOT_DETAIL_ACTIVITY = "/news/JiaXiuGuiYangHotDetailActivity";
    public static final String NEWS_FRAGMENT_LIVE_ON_LIST_FRAGMENT = "/news/fragment/LiveOnListFragment";
    /**
     * A two-segment value whose final segment ends in "Service", with no "service" segment in
     * between.
     */
    public static final String QIYUKF_KF_SERVICE = "/qiyukf/KFService";
    public static final String ME_SET_PASS_ACTIVITY = "/me/SetPassActivity";
    /**
     * PaySettingPassword, PayForgetPassword and PayModifyPassword share the prefix
     * "/me/activity/account/Pay", which no other account value starts with.
     */
    public static final String ME_ACTIVITY_ACCOUNT_PAY_SETTING_PASSWORD_ACTIVITY = "/me/activity/account/PaySettingPasswordActivity";
    /**
     * Lower-case "mediaFragment", while the other /subscribe/Media... values start upper-case.
     */
    public static final String SUBSCRIBE_MEDIA_FRAGMENT = "/subscribe/mediaFragment";
    public static final String MAIN_GOVERNMENT_SERVICE_FRAGMENT = "/main/GovernmentServiceFragment";
    public static final String MAIN_EMPTY_CHANNEL_FRAGMENT = "/main/EmptyChannelFragment";
    public static final String AL_VIDEO_EDIT_ACTIVITY = "/al/VideoEditActivity";
    /**
     * No suffix; this value is a prefix of "/news/topicChannelListFragment", so a startsWith test
     * on it matches both.
     */
    public static final String NEWS_TOPIC_CHANNEL_LIST = "/news/topicChannelList";
    public static final String NEWS_FRAGMENT_LIVE_NEW_ON_LIST_FRAGMENT = "/news/fragment/LiveNewOnListFragment";
    /**
     * The underscore of "live_train" passes into the name, and the final segment starts with Live
     * Train again, so LIVE_TRAIN appears twice.
     */
    public static final String LIVE_TRAIN_ACTIVITY_LIVE_TRAIN_CENTER_ACTIVITY = "/live_train/activity/LiveTrainCenterActivity";
    public static final String ME_ABOUT_US_ACTIVITY = "/me/AboutUsActivity";
    public static final String ME_ACTIVITY_ACCOUNT_PAY_FORGET_PASSWORD_ACTIVITY = "/me/activity/account/PayForgetPasswordActivity";
    public static final String SUBSCRIBE_MEDIA_FOLLOW_ACTIVITY = "/subscribe/mediaFollowActivity";
    public static final String MAIN_SJ_SERVICE_FRAGMENT = "/main/SjServiceFragment";
    public static final String MAIN_LEADER_FRAGMENT = "/main/LeaderFragment";
    public static final String AL_COVER_EDIT_ACTIVITY = "/al/CoverEditActivity";
    public static final String NEWS_TOPIC_CHANNEL_LIST_FRAGMENT = "/news/topicChannelListFragment";
    /**
     * Pairs with "/news/activity/TwentyFourHoursActivity"; the middle segment and the suffix both
     * differ.
     */
    public static final String NEWS_FRAGMENT_TWENTY_FOUR_HOURS_FRAGMENT = "/news/fragment/TwentyFourHoursFragment";
    public static final String LIVE_TRAIN_ACTIVITY_LIVE_TRAIN_DETAIL_ACTIVITY = "/live_train/activity/LiveTrainDetailActivity";
    public static final String ME_MY_MSG_ACTIVITY = "/me/MyMsgActivity";
    public static final String ME_ACTIVITY_ACCOUNT_PAY_MODIFY_PASSWORD_ACTIVITY = "/me/activity/account/PayModifyPasswordActivity";
    public static final String SUBSCRIBE_SUBSCRIBE_FRAGMENT = "/subscribe/subscribeFragment";
    public static final String MAIN_GOVERNMENT_SERVICE_SEARCH_ACTIVITY = "/main/GovernmentServiceSearchActivity";
    public static final String MAIN_LEADER_PARENT_FRAGMENT = "/main/LeaderParentFragment";
    public static final String AL_SVIDEO_RECORD_ACTIVITY = "/al/SVideoRecordActivity";
    public static final String NEWS_LIVE_NOTICE = "/news/liveNotice";
    public static final String NEWS_FRAGMENT_HU_TU_NEWS_FRAGMENT = "/news/fragment/HuTuNewsFragment";
    public static final String LIVE_TRAIN_ACTIVITY_LIVE_TRAIN_MINE_QUESTION_ACTIVITY = "/live_train/activity/LiveTrainMineQuestionActivity";
    public static final String ME_MY_MSG_MERGE_ACTIVITY = "/me/MyMsgMergeActivity";
    /**
     * Zfb is one capitalised word; endsWith("SettingActivity") matches this, WxSettingActivity,
     * AccountSettingActivity and "/me/activity/SettingActivity" alike.
     */
    public static final String ME_ACTIVITY_ACCOUNT_ZFB_SETTING_ACTIVITY = "/me/activity/account/ZfbSettingActivity";
    public static final String SUBSCRIBE_SUBSCRIBE_SEARCH_FRAGMENT = "/subscribe/subscribeSearchFragment";
    public static final String MAIN_SELECT_CHANNEL_ACTIVITY = "/main/selectChannelActivity";
    public static final String MAIN_LEADER_HOME_NTHH_FRAGMENT = "/main/LeaderHomeNthhFragment";
    /**
     * Another service-type value with only two segments. The leading segment "al" is shared with
     * the activity entries listed above it, such as "/al/RecordAudioActivity".
     */
    public static final String AL_BASIC_SDK_SERVICE = "/al/BasicSdkService";
    /**
     * Ends in lower-case "liveDetail", while "/news/ljLiveDetail" ends in "LiveDetail", so a
     * case-sensitive endsWith test matches only one of the two.
     */
    public static final String NEWS_LIVE_DETAIL = "/news/liveDetail";
    public static final String NEWS_FRAGMENT_G_AFFAIRS_NEWS_FRAGMENT = "/news/fragment/GAffairsNewsFragment";
    /**
     * QuestionActivity, WatchRecordActivity and SignInRecordActivity all follow the stem
     * "/live_train/activity/LiveTrainMine".
     */
    public static final String LIVE_TRAIN_ACTIVITY_LIVE_TRAIN_MINE_WATCH_RECORD_ACTIVITY = "/live_train/activity/LiveTrainMineWatchRecordActivity";
    public static final String ME_PUSH_DETAIL_ACTIVITY = "/me/PushDetailActivity";
    public static final String ME_ACTIVITY_ACCOUNT_WX_SETTING_ACTIVITY = "/me/activity/account/WxSettingActivity";
    public static final String SUBSCRIBE_CONTENT_DETAIL_ACTIVITY = "/subscribe/contentDetailActivity";
    public static final String MAIN_SELECT_LOCATION_ACTIVITY = "/main/selectLocationActivity";
    public static final String MAIN_LEADER_LIST_NTHH_FRAGMENT = "/main/LeaderListNthhFragment";
    /**
     * Lower-case "rftFragment", yet the name still doubles RFT because the final segment starts
     * with rft.
     */
    public static final String RFT_RFT_FRAGMENT = "/rft/rftFragment";
    public static final String NEWS_LJ_LIVE_DETAIL = "/news/ljLiveDetail";
    public static final String NEWS_ACTIVITY_SCAN_NEWS_ACTIVITY = "/news/activity/ScanNewsActivity";
    /**
     * SignIn splits into SIGN_IN.
     */
    public static final String LIVE_TRAIN_ACTIVITY_LIVE_TRAIN_MINE_SIGN_IN_RECORD_ACTIVITY = "/live_train/activity/LiveTrainMineSignInRecordActivity";
    public static final String ME_FONT_SIZE_SETTING_ACTIVITY = "/me/FontSizeSettingActivity";
    public static final String ME_ACTIVITY_EXAMINATION_ACTIVITY = "/me/activity/ExaminationActivity";
    public static final String SUBSCRIBE_VIDEO_DETAIL_ACTIVITY = "/subscribe/videoDetailActivity";
    public static final String MAIN_SHORT_VIDEO_DETAIL_ACTIVITY = "/main/ShortVideoDetailActivity";
    public static final String MAIN_LEADER_LIST_NTHH2_FRAGMENT = "/main/LeaderListNthh2Fragment";
    /**
     * EEDS is a run of capitals ended by Fragment, so it stays one word.
     */
    public static final String RFT_RFT_EEDS_FRAGMENT = "/rft/rftEEDSFragment";
    public static final String NEWS_LIVE_REPORT_PICTURE_ACTIVITY = "/news/LiveReportPictureActivity";
    public static final String NEWS_ACTIVITY_INTERACT_NEWS_ACTIVITY = "/news/activity/InteractNewsActivity";
    public static final String LIVE_TRAIN_ACTIVITY_LIVE_TASK_ACTIVITY = "/live_train/activity/LiveTaskActivity";
    public static final String ME_BURST_DETAIL_ACTIVITY = "/me/BurstDetailActivity";
    public static final String ME_ACTIVITY_EXAMINATION_LIST_ACTIVITY = "/me/activity/ExaminationListActivity";
    public static final String SUBSCRIBE_MEDIA_DETAIL_ACTIVITY = "/subscribe/MediaDetailActivity";
    public static final String MAIN_ALREADY_PRAISE_VIDEO_ACTIVITY = "/main/AlreadyPraiseVideoActivity";
    public static final String MAIN_LEADER_NEWS_CONTENT_FRAGMENT = "/main/LeaderNewsContentFragment";
    public static final String RFT_RFT_AYW_FRAGMENT = "/rft/rftAYWFragment";
    public static final String NEWS_LIVE_CHAT_FRAGMENT = "/news/LiveChatFragment";
    public static final String NEWS_ACTIVITY_TWENTY_FOUR_HOURS_ACTIVITY = "/news/activity/TwentyFourHoursActivity";
    /**
     * Under /live_train, but the final segment does not start with LiveTrain, so LIVE_TRAIN
     * appears only once.
     */
    public static final String LIVE_TRAIN_ACTIVITY_LAUNCHER_LIVE_ACTIVITY = "/live_train/activity/LauncherLiveActivity";
    public static final String ME_BURST_SUBMIT_ACTIVITY = "/me/BurstSubmitActivity";
    /**
     * A startsWith("/me/FeedBack") test matches this value, FeedBackListActivity and
     * FeedBackDetailActivity.
     */
    public static final String ME_FEED_BACK_ACTIVITY = "/me/FeedBackActivity";
    public static final String ME_ACTIVITY_EXAMINATION_LIST_FRAGMENT = "/me/activity/ExaminationListFragment";
    public static final String SUBSCRIBE_QUESTION_DETAIL_ACTIVITY = "/subscribe/QuestionDetailActivity";
    public static final String MAIN_SHORT_VIDEO_CHANNEL_HOME_ACTIVITY = "/main/ShortVideoChannelHomeActivity";
    public static final String MAIN_VERTICAL_SHORT_VIDEO_FRAGMENT = "/main/VerticalShortVideoFragment";
    public static final String RFT_RFT_LISTENER_RADIO_FRAGMENT = "/rft/rftListenerRadioFragment";
    public static final String NEWS_AD_DETAIL_ACTIVITY = "/news/AdDetailActivity";
    public static final String POLITICS_POLITIC_FRAGMENT = "/politics/politicFragment";
    /**
     * The only value under "/live_train/fragment"; the other live_train values sit under
     * "/live_train/activity".
     */
    public static final String LIVE_TRAIN_FRAGMENT_LIVE_LIST_FRAGMENT = "/live_train/fragment/LiveListFragment";
    public static final String ME_ACTIVITY_MY_PRIZE_ACTIVITY = "/me/activity/MyPrizeActivity";
    public static final String SUBSCRIBE_PRIVATE_LETTERS_DETAIL_ACTIVITY = "/subscribe/PrivateLettersDetailActivity";
    public static final String MAIN_SHORT_VIDEO_LIST_FRAGMENT = "/main/ShortVideoListFragment";
    public static final String MAIN_LEADER_MORE_ACTIVITY = "/main/LeaderMoreActivity";
    public static final String RFT_RFT_SERACH_FRAGMENT = "/rft/rftSerachFragment";
    /**
     * Upper-case C and no suffix; it differs from "/news/NewsCommentDetailActivity" and from the
     * comment-detail values under /subscribe.
     */
    public static final String NEWS_COMMENT_DETAIL = "/news/CommentDetail";
    public static final String POLITICS_POLITIC_DETAIL_ACTIVITY = "/politics/politicDetailActivity";
    public static final String LIVE_TRAIN_FRAGMENT_LIVE_TASK_FRAGMENT = "/live_train/activity/LiveTaskFragment";
    public static final String ME_FEED_BACK_LIST_ACTIVITY = "/me/FeedBackListActivity";
    public static final String ME_BROADCAST_SETTING_ACTIVITY = "/me/BroadcastSettingActivity";
    public static final String MAIN_LEADER_DETAIL_ACTIVITY = "/main/LeaderDetailActivity";
    /**
     * Fullscreen is one capitalised word, so the name has FULLSCREEN.
     */
    public static final String MAIN_SHORT_VIDEO_FULLSCREEN_FRAGMENT = "/main/ShortVideoFullscreenFragment";
    /**
     * No suffix; it contains webDetail like "/news/webDetail" but sits under /subscribe, so
     * neither value is a prefix of the other.
     */
    public static final String SUBSCRIBE_WEB_DETAIL_RECOMMEND_LIST = "/subscribe/webDetailRecommendList";
    public static final String RFT_RFT_LIVE_DETAIL_ACTIVITY = "/rft/RftLiveDetailActivity";
    /**
     * Upper-case A, unlike the lower-case "/news/videoDetail" and "/news/photoDetail"; each value
     * must keep its own case.
     */
    public static final String NEWS_AUDIO_DETAIL = "/news/AudioDetail";
    /**
     * Starts lower-case like "politicFragment" and "politicDetailActivity", while the other
     * /politics/Politic... values start upper-case.
     */
    public static final String POLITICS_POLITIC_SEARCH_FRAGMENT = "/politics/politicSearchFragment";
    /**
     * Underscores inside the leading segment are kept.
     * "/al_live_push/activity/AliLivePushActivity" becomes
     * AL_LIVE_PUSH_ACTIVITY_ALI_LIVE_PUSH_ACTIVITY, and its leading segment is a different string
     * from "al".
     */
    public static final String AL_LIVE_PUSH_ACTIVITY_ALI_LIVE_PUSH_ACTIVITY = "/al_live_push/activity/AliLivePushActivity";

}
