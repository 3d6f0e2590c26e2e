package news.fragment

import androidx.fragment.app.Fragment
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.dravator.basic.dao.model.response.ad.AdListResKt
import com.dravator.basic.dao.model.response.recommend.DiscoveryItem
import com.drake.net.request.UrlRequest
import app.util2.Logger

/**
 * The position list is read from the builder on each invoke, so later appends change the request.
 */
class PositionParamSetterA(private val builder: StringBuilder) : (UrlRequest) -> Unit {
    override fun invoke(p: UrlRequest) {
        p.r("adid", 1)
        p.r("osType", 2)
        p.s("position", builder.toString())
    }
}


class PositionParamSetterB(private val builder: StringBuilder) : (UrlRequest) -> Unit {
    override fun invoke(p: UrlRequest) {
        p.r("adVersion", 2)
        p.s("position", builder.toString())
        p.s("adid", 1.toString())
    }
}

class TuijianFragment : Fragment() {
    fun requestNewsList(
        items: MutableList<DiscoveryItem>,
        requestType: String,
        count: Int,
    ) {
        scopeNetLife {
            val recommendList = Get<List<DiscoveryItem>>(
                "https://recommend.example/getWaterfallRecommendById"
            ) {
                param("currPage", pageNumOf())
                param("id", requestType)
                param("pageSize", count)
                param("type", endReached)
            }.await()

            val mergeList = Get<List<DiscoveryItem>>(
                "https://freshnews.example/appAdv/getFreshNewsList"
            ).await()

            // Fresh news comes before the recommended items.
            items.addAll(mergeList)
            items.addAll(recommendList)

            try {

                val pramSetBanner: (UrlRequest) -> Unit = PositionParamSetterB(
                    StringBuilder()
                        .append("DiscoveryBanner")
                        .append(",")
                        .append("DiscoveryBannerHorizontal")
                )
                val adLists = Get<List<AdListResKt>>(
                    "https://ad-backend.example/streamAd/ad/getAd",
                    block = pramSetBanner
                ).await()
                //parse ad result
                adLists.forEachIndexed { index, adList ->

                        if (!adList.adList.isNullOrEmpty() && !adLists[0].adList.isNullOrEmpty() && adList.position == "DiscoveryBanner") {
                            var item = DiscoveryItem()
                            val orig = AdListResKt(adList.adList, adList.position)
                            item.type = 1
                            item.bannerItem = orig
                            // Banners go to the head of the feed, so the position ads' indices
                            // count them too.
                            items.add(0, item)
                        }
                        if (!adList.adList.isNullOrEmpty() && !adLists[0].adList.isNullOrEmpty() && adList.position == "DiscoveryBannerHorizontal") {

                            var item = DiscoveryItem()
                            val orig = AdListResKt(adList.adList, adList.position)
                            item.type = 11
                            item.bannerItem = orig
                            items.add(1, item)
                        }


                }

            } catch (e: Exception) {
                Logger.e("error=${e}")
            }



            // This has its own try block, so a failed banner request still lets the position ads
            // load.
            try {

                val pramSetPos: (UrlRequest) -> Unit = PositionParamSetterA(
                    StringBuilder()
                        .append("DiscoveryPosition5")
                        .append(",")
                        .append("DiscoveryPosition10")
                        .append(",")
                        .append("DiscoveryPosition15")
                )
                val jlist = Get<List<AdListResKt>>(
                    "https://ad-backend.example/streamAd/ad/getAd",
                    block = pramSetPos
                ).await()
                //parse ad result
                jlist.forEachIndexed { indexs, adList ->


                        if (!adList.adList.isNullOrEmpty()) {


                            var item = DiscoveryItem()

                            item.type = 2
                            // An empty image list throws here and is caught below, skipping this
                            // ad and the ones after it.
                            item.newCoverimg =
                                adList.adList[0].adImageList[0]

                            item.url = adList.adList[0].linkUrl


                            item.title = adList.adList[0].name
                            item.adRequestId = adList.adList[0].requestId
                            // A coverType of 1 gets a 3:4 ratio; every other value gets 3:2.
                            if (adList.adList[0].extraInfo.coverType == 1) {
                                item.ratio = "3:4"
                            } else {
                                item.ratio = "3:2"
                            }

                            // each ad goes into a fixed slot of the feed
                            var cutindex = 5
                            // Entries past the third keep index 5 and get no adPosition.
                            when (indexs) {
                                0 -> {
                                    item.adPosition = 5
                                    cutindex = 4
                                }
                                1 -> {
                                    cutindex = 9
                                    item.adPosition = 10
                                }
                                2 -> {
                                    cutindex = 14
                                    item.adPosition = 15
                                }
                            }


                            // Position 5 maps to index 4. Position 10 maps to index 9 because the
                            // first ad already holds one slot, and 15 maps to 14 likewise. An
                            // index beyond the list size throws, which ends the remaining ads.
                            items.add(cutindex, item)


                        }

                    }

            } catch (e: Exception) {
                Logger.e("error=${e}")
            }
            // This runs even when either ad request fails. A failed feed request above is not
            // caught here and skips it.
            handleRecommendList(items)

        }
    }
}
