/*
 * Feeds hand-built responses to the JSON helpers of the riddle and recipe code.
 * handleCangTouShiJson fills a caller's list with one clause list per poem, and
 * handleJiZhuanWanJson copies one question and answer into a map. The bundled data classes serve
 * each known kind from assets. The recipe test runs two searches for one keyword and reads back
 * what was saved through UtilEdit, so the second call must follow the first.
 */
package com.sx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sx.data.JiZhuanWanData;
import com.sx.data.MiYuData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HandleJsonTest {

    @Test
    public void cangTouShiClausesGetTheirMarksByCount() {
        List<List<String>> poems = new ArrayList<>();
        // Clause marks depend on the clause count. Poems of 4 or 3 clauses keep their marks, 5
        // clauses get 。 after the second, and 7 get 。 after the second and fourth. A 9-clause poem
        // yields an empty list.
        HandleJson.handleCangTouShiJson("{\"showapi_res_body\":{\"list\":[\"一二，三四。五六，七八。\",\"甲，乙，丙。\","
                + "\"子，丑，寅，卯，辰。\",\"天，地，玄，黄，宇，宙，洪。\",\"春，夏，秋，冬，春，夏，秋，冬，春。\"]}}", poems);
        assertEquals(Arrays.asList("一二，", "三四。", "五六，", "七八。"), poems.get(0));
        assertEquals(Arrays.asList("甲，", "乙，", "丙。"), poems.get(1));
        assertEquals(Arrays.asList("子，", "丑。", "寅，", "卯，", "辰。"), poems.get(2));
        assertEquals(Arrays.asList("天，", "地。", "玄，", "黄。", "宇，", "宙，", "洪。"), poems.get(3));
        assertEquals(0, poems.get(4).size());

        // A null response clears the list passed in, so the five poems from above are gone.
        HandleJson.handleCangTouShiJson(null, poems);
        assertEquals(0, poems.size());
    }

    @Test
    public void jiZhuanWanTakesTheFirstOfTheListAndAssetsGiveEachKind() {
        Map<String, Object> map = new HashMap<>();
        HandleJson.handleJiZhuanWanJson("{\"showapi_res_body\":{\"list\":[{\"question\":\"问\",\"answer\":\"答\"},"
                + "{\"question\":\"二\",\"answer\":\"三\"}]}}", map);
        // Only the first item of the list is copied, so 二 and 三 are ignored.
        assertEquals("问", map.get("question"));
        assertEquals("答", map.get("answer"));

        // Each kind in MainAppApp yields at least two bundled items, and an unknown kind returns
        // the same list as 10009.
        for (String kind : CommonUtil.MainAppApp) {
            assertTrue(kind, JiZhuanWanData.get_nao_jin_ji_zhuan_wan_arrayList(kind, RuntimeEnvironment.getApplication()).size() >= 2);
        }
        assertEquals(JiZhuanWanData.get_nao_jin_ji_zhuan_wan_arrayList("10009", RuntimeEnvironment.getApplication()),
                JiZhuanWanData.get_nao_jin_ji_zhuan_wan_arrayList("未知", RuntimeEnvironment.getApplication()));
        for (String kind : CommonUtil.MiYuZhongLeiArray) {
            List<Map<String, Object>> riddles = MiYuData.get_mi_yu_arrayList(kind, RuntimeEnvironment.getApplication());
            assertTrue(kind, riddles.size() >= 2 && riddles.get(0).get("answer") != null);
        }
        // Each riddle kind yields at least two items with answers, but an unknown kind yields
        // none.
        assertEquals(0, MiYuData.get_mi_yu_arrayList("未知", RuntimeEnvironment.getApplication()).size());
    }

    @Test
    public void recipeSearchesAreSavedAndASecondOneJoinsTheFirst() {
        // %s takes the dish title, and each response wraps one such dish.
        String dish = "{\"albums\":[\"a.jpg\"],\"tags\":\"家常菜\",\"title\":\"%s\",\"imtro\":\"\",\"ingredients\":\"\",\"burden\":\"\",\"steps\":[]}";
        String first = "{\"result\":{\"totalNum\":\"2\",\"data\":[" + String.format(dish, "番茄炒蛋") + "]}}";
        String second = "{\"result\":{\"totalNum\":\"2\",\"data\":[" + String.format(dish, "番茄汤") + "]}}";
        assertEquals("番茄炒蛋", UtilHandleJson.jieXiCaiPuNameSearchResultJson(first, "番茄", RuntimeEnvironment.getApplication()).get(0).get("cai_pu_name"));
        UtilHandleJson.jieXiCaiPuNameSearchResultJson(second, "番茄", RuntimeEnvironment.getApplication());
        // After two searches for 番茄, the saved array under the key
        // getNameSearchedSResultSaveUsedString builds holds both dishes in call order, and the int
        // under the max key reads 2.
        String saved = UtilEdit.readString(RuntimeEnvironment.getApplication(), UtilString.getNameSearchedSResultSaveUsedString("番茄"));
        List<Map<String, Object>> dishes = UtilHandleJson.jieXiCaiPuSavedJSONArrayJson(saved);
        assertEquals(2, dishes.size());
        assertEquals("番茄汤", dishes.get(1).get("cai_pu_name"));
        assertEquals(2, UtilEdit.readInt(RuntimeEnvironment.getApplication(), UtilString.getNameMaxSearchedSResultSaveUsedString("番茄")));
    }
}
