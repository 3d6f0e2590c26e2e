/*
 * Checks the rules the models keep, using objects built by hand or parsed from JSON fixtures. It
 * runs under Robolectric so that Uri and Parcel behave as on a device. The tests cover how content
 * types sort items and how article text is cut into read-aloud pieces. They also cover share-URL
 * query keys, praise counts, optional e-card figures, last-page detection, a parcel round trip and
 * request signing.
 */
package com.dravator.basic.dao.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.os.Parcel;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.PublicCloudListCommonParams;
import com.dravator.basic.dao.model.response.hz.ECardData;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;

/**
 * The rules the news and media models hold for the lists, details, sharing and read-aloud jobs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModelRulesTest {

    /**
     * A default Gson with no custom adapters, so the fixtures use the models' own field mapping.
     */
    private static final Gson GSON = new Gson();

    @Test
    public void contentTypesSortItemsAsTheListsDo() {
        // Types 1, 2, 4 and 5 must be articles and never media; the two checks together show the
        // sets do not overlap.
        for (int type : new int[]{1, 2, 4, 5}) {
            assertTrue("article " + type, NewsItemBean.isArticle(type));
            assertFalse("article " + type, NewsItemBean.isSubscribe(type));
        }
        // The media types are the mirror case: each must be media and never an article.
        for (int type : new int[]{11, 13, 14, 15, 17, 18}) {
            assertTrue("media " + type, NewsItemBean.isSubscribe(type));
            assertFalse("media " + type, NewsItemBean.isArticle(type));
        }
        // Topics and lives have their own holders, so they are neither.
        assertFalse(NewsItemBean.isArticle(6) || NewsItemBean.isSubscribe(6));
        assertFalse(NewsItemBean.isArticle(7) || NewsItemBean.isSubscribe(7));

        // An item parsed by Gson gets its kind from contentType alone. Type 13 is both media and
        // video, and getItemType returns 13 unchanged.
        NewsItemBean shortVideo = GSON.fromJson("{\"id\":\"9\",\"contentType\":13}", NewsItemBean.class);
        assertTrue(shortVideo.isSubscribe());
        assertTrue(shortVideo.isVideo());
        assertFalse(shortVideo.isArticle());
        assertEquals(13, shortVideo.getItemType());
        // Types 42 and 23 set narrower flags of their own.
        assertTrue(GSON.fromJson("{\"contentType\":42}", NewsItemBean.class).isSubscribeQA());
        assertTrue(GSON.fromJson("{\"contentType\":23}", NewsItemBean.class).isRadioAndTelevision());
    }

    @Test
    public void readAloudPiecesKeepTheTextUnderTheLimitEndingAtSentences() {
        // The title goes first, and the text's HTML paragraph tags must not reach the pieces.
        NewsItemBean item = new NewsItemBean();
        item.setTitle("供暖保障");
        item.setTxt("<p>会议部署了供暖工作。各区检修管网，确保室温达标。</p><p>市民可关注进展</p>");
        // A limit of 12 characters per piece forces several cuts, at sentence ends where possible.
        List<String> pieces = item.getParams(12);

        StringBuilder joined = new StringBuilder();
        for (String piece : pieces) {
            // Every piece must stay within the limit. The 14-character sentence between the two
            // full stops must therefore be cut inside itself.
            assertTrue(piece, piece.length() <= 12);
            joined.append(piece);
        }
        // Joined back, the pieces give the title plus an added full stop, followed by the text
        // without tags. Nothing is lost or repeated, and nothing is added between or after the
        // paragraphs.
        assertEquals("供暖保障。会议部署了供暖工作。各区检修管网，确保室温达标。市民可关注进展", joined.toString());
        // The title stands alone because its 5 characters (4 plus the full stop) plus the next
        // 10-character sentence make 15, over 12.
        assertEquals("供暖保障。", pieces.get(0));
        assertEquals("会议部署了供暖工作。", pieces.get(1));
        // With room for 4000 characters, title and text fit into a single piece, so the title is
        // split off only when the limit forces it.
        assertTrue(item.getParams(4000).size() == 1);
    }

    @Test
    public void detailShareUrlNamesTheItemAndTheQrCodeLeavesThatOut() {
        // The arguments are the share URL, content type 1, id "1001", false and 1. The existing
        // "from" query is kept, and contentType, contentId and openPraise are appended from the
        // arguments.
        String url = ShareInfo.convertDetailShareUrl("https://news.example/html/content/1001.html?from=app", 1, "1001", false, 1);
        Uri uri = Uri.parse(url);
        assertEquals("app", uri.getQueryParameter("from"));
        assertEquals("1", uri.getQueryParameter("contentType"));
        assertEquals("1001", uri.getQueryParameter("contentId"));
        // openPraise carries the last argument, 1.
        assertEquals("1", uri.getQueryParameter("openPraise"));
        // Once added, the keys are not added twice.
        assertEquals(url, ShareInfo.convertDetailShareUrl(url, 1, "1001", false, 1));
        // An outside link is shared as it is.
        assertEquals("https://other.example/a", ShareInfo.convertDetailShareUrl("https://other.example/a", 1, "1001", true, 1));

        // Setting the converted URL on a ShareInfo lets getRemoveDetailParamShareUrl strip the
        // three added keys again. Only the original "from=app" query is left.
        ShareInfo info = new ShareInfo();
        info.setShareUrl(url);
        assertEquals("https://news.example/html/content/1001.html?from=app", info.getRemoveDetailParamShareUrl());
    }

    @Test
    public void praiseCountsFollowTheUserAndNeverGoNegative() {
        // addPraise returns the new count and updates isPraise with it.
        MediaBean media = GSON.fromJson("{\"id\":\"m1\",\"praiseCount\":0,\"isPraise\":0}", MediaBean.class);
        // Taking a praise back at a count of 0 leaves 0, so the count never goes below zero.
        assertEquals(0, media.addPraise(false));
        assertEquals(1, media.addPraise(true));
        assertEquals(1, media.getIsPraise());
        assertEquals(0, media.addPraise(false));
        assertEquals(0, media.getIsPraise());
    }

    @Test
    public void eCardFiguresAreShownOnlyWhenTheServerSentThem() {
        // ECardData reads its figures from a string map. has* reports whether a key is present,
        // and a missing key reads as null.
        HashMap<String, String> map = new HashMap<>();
        map.put("eCardStatus", "2");
        map.put("balance", "12.50");
        ECardData data = new ECardData(map);
        assertTrue(data.hasECardStatus());
        assertEquals("2", data.getECardStatus());
        assertTrue(data.hasBalance());
        assertFalse(data.hasCouponNum());
        assertNull(data.getCouponNum());

        // A null map is accepted, and balance then reads as absent and null.
        ECardData none = new ECardData(null);
        assertFalse(none.hasBalance());
        assertNull(none.getBalance());
    }

    @Test
    public void aListKnowsItsLastPage() {
        String item = "{\"id\":\"1001\",\"contentType\":1,\"title\":\"t\"}";
        // noMoreData is true once pageNum reaches pages (2 of 2), and also for an empty list even
        // when pages says 3.
        NewsContentResult middle = GSON.fromJson("{\"list\":[" + item + "],\"pageNum\":1,\"pages\":2}", NewsContentResult.class);
        NewsContentResult last = GSON.fromJson("{\"list\":[" + item + "],\"pageNum\":2,\"pages\":2}", NewsContentResult.class);
        NewsContentResult empty = GSON.fromJson("{\"list\":[],\"pageNum\":1,\"pages\":3}", NewsContentResult.class);
        assertFalse(middle.noMoreData());
        assertTrue(last.noMoreData());
        assertTrue(empty.noMoreData());

        // statusError turns a page into a failure, so isSuccess is false afterwards.
        middle.statusError();
        assertFalse(middle.isSuccess());
    }

    @Test
    public void aNewsPageSurvivesAParcel() {
        // Items nest an articleBean or a mediaBean, and status and version sit on the page itself.
        // All of these must survive the parcel.
        NewsContentResult page = GSON.fromJson("{\"status\":200,\"version\":7,\"pageNum\":1,\"pages\":1,\"list\":["
                + "{\"id\":\"1001\",\"contentType\":1,\"title\":\"要闻\",\"articleBean\":{\"id\":\"1001\",\"title\":\"要闻\",\"payAmount\":1.5}},"
                + "{\"id\":\"m7\",\"contentType\":13,\"mediaBean\":{\"id\":\"m7\",\"praiseCount\":3}}]}", NewsContentResult.class);
        Parcel parcel = Parcel.obtain();
        page.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is set back to 0 before createFromParcel
        // reads.
        parcel.setDataPosition(0);
        NewsContentResult copy = NewsContentResult.CREATOR.createFromParcel(parcel);
        // The copy is fully read before the parcel goes back to the pool.
        parcel.recycle();

        assertEquals(200, copy.status);
        assertEquals(7, copy.getVersion());
        assertEquals(2, copy.getList().size());
        assertEquals("要闻", copy.getList().get(0).getArticleBean().getTitle());
        // The double payAmount is compared with a delta of 0, so it must come back exactly.
        assertEquals(1.5, copy.getList().get(0).getArticleBean().getPayAmount(), 0.0);
        assertEquals(3, copy.getList().get(1).getMediaBean().getPraiseCount());
        // pageNum 1 and pages 1 survive too, so the copy still reports its last page.
        assertTrue(copy.noMoreData());
    }

    /** A list request is signed over its paging too, and asked again gives the same signature. */
    @Test
    @Config(application = BaseApplication.class)
    public void aListRequestIsSignedOverItsPaging() {
        // Both requests use the same fixed time, so the only input that differs between them is
        // pageNum.
        PublicCloudListCommonParams first = new PublicCloudListCommonParams();
        PublicCloudListCommonParams second = new PublicCloudListCommonParams();
        first.setCurrentTimeMillis(1000L);
        second.setCurrentTimeMillis(1000L);
        first.setPageNum(1);
        second.setPageNum(2);

        // Calling getMap twice on the same params gives the same signature, so nothing varies per
        // call beyond the fixed time.
        String signature = first.getMap().get("signature");
        assertEquals(signature, first.getMap().get("signature"));
        // The two signatures differ only through pageNum, which shows the paging is signed.
        assertFalse(signature.equals(second.getMap().get("signature")));
    }
}
