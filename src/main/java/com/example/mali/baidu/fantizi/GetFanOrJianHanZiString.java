/*
 * Holds two parallel character strings and derives three things from them. It gives a
 * simplified-to-traditional lookup, the simplified character for a stage and question number, and
 * a shuffled set of six traditional candidates for a question. One shared Random drives both which
 * candidates are picked and their order.
 */
package com.example.mali.baidu.fantizi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 简体字和繁体字的对照：jianTiChar 的第 i 个字是 fanTiChar 的第 i 个字的简体
 */
public class GetFanOrJianHanZiString {
    /**
     * Must stay the same length as fanTiChar, with characters paired by position: 爱 at index 3
     * pairs with 愛 at index 3.
     */
    static String jianTiChar = "皑蔼碍爱肮袄奥坝罢摆败颁办绊帮绑镑谤剥饱宝报鲍辈贝钡狈备惫绷笔毕毙币闭辟边编贬变辩辫标鳖别瘪濒滨宾摈" +
            "饼并拨钵铂驳补财采参蚕残惭惨灿苍舱仓沧厕侧册测层诧搀掺蝉馋谗缠铲产阐颤场尝长偿肠厂畅钞车彻尘陈衬撑称" +
            "惩诚骋痴迟驰耻齿炽冲虫宠畴踌筹绸丑橱厨锄雏础储触处传疮床闯创锤唇纯绰辞词赐聪葱囱从丛凑蹿窜错达带贷担" +
            "单郸掸胆惮诞弹当挡党荡档捣岛祷导盗灯邓敌涤递缔颠点垫电淀钓调谍叠钉顶锭订丢东动栋冻斗犊独读赌镀锻断缎" +
            "兑队对吨顿钝夺堕鹅额讹恶饿儿尔饵贰发罚阀珐矾钒烦范贩饭访纺飞诽废费纷坟奋愤粪丰枫峰锋风疯冯缝讽凤肤辐" +
            "抚辅赋复负讣妇缚该钙盖干赶秆赣冈刚钢纲岗杠镐搁鸽阁铬个给龚宫巩贡钩沟构购够蛊顾雇剐挂关观馆惯贯广规归" +
            "龟闺轨诡柜贵刽辊滚锅国过骇韩汉号阂鹤贺横恒轰鸿红后壶护沪户哗华画划话怀坏欢环还缓换唤痪焕涣黄谎挥辉毁" +
            "贿秽会烩汇讳诲绘荤浑伙获货祸击机积饥迹讥鸡绩缉极辑级挤几蓟剂济计记际继纪夹荚颊贾钾价驾歼监坚笺间艰缄" +
            "茧检碱硷拣捡简俭减荐槛鉴践贱见键舰剑饯渐溅涧将浆蒋桨奖讲酱胶浇骄娇搅铰矫侥脚饺缴绞轿较阶节杰洁结诫届" +
            "紧锦仅谨进晋烬尽劲荆茎鲸惊经颈静镜径痉竞净纠厩旧驹举据锯惧剧鹃绢觉决诀绝钧军骏开凯颗壳课垦恳抠库裤夸";
    static String fanTiChar = "皚藹礙愛骯襖奧壩罷擺敗頒辦絆幫綁鎊謗剝飽寶報鮑輩貝鋇狽備憊繃筆畢斃幣閉闢邊編貶變辯辮標鱉別癟瀕濱賓擯" +
            "餅並撥鉢鉑駁補財採參蠶殘慚慘燦蒼艙倉滄廁側冊測層詫攙摻蟬饞讒纏鏟產闡顫場嘗長償腸廠暢鈔車徹塵陳襯撐稱" +
            "懲誠騁癡遲馳恥齒熾衝蟲寵疇躊籌綢醜櫥廚鋤雛礎儲觸處傳瘡牀闖創錘脣純綽辭詞賜聰蔥囪從叢湊躥竄錯達帶貸擔" +
            "單鄲撣膽憚誕彈當擋黨蕩檔搗島禱導盜燈鄧敵滌遞締顛點墊電澱釣調諜疊釘頂錠訂丟東動棟凍鬥犢獨讀賭鍍鍛斷緞" +
            "兌隊對噸頓鈍奪墮鵝額訛惡餓兒爾餌貳發罰閥琺礬釩煩範販飯訪紡飛誹廢費紛墳奮憤糞豐楓峯鋒風瘋馮縫諷鳳膚輻" +
            "撫輔賦復負訃婦縛該鈣蓋幹趕稈贛岡剛鋼綱崗槓鎬擱鴿閣鉻個給龔宮鞏貢鉤溝構購夠蠱顧僱剮掛關觀館慣貫廣規歸" +
            "龜閨軌詭櫃貴劊輥滾鍋國過駭韓漢號閡鶴賀橫恆轟鴻紅後壺護滬戶譁華畫劃話懷壞歡環還緩換喚瘓煥渙黃謊揮輝毀" +
            "賄穢會燴匯諱誨繪葷渾夥獲貨禍擊機積飢跡譏雞績緝極輯級擠幾薊劑濟計記際繼紀夾莢頰賈鉀價駕殲監堅箋間艱緘" +
            "繭檢鹼礆揀撿簡儉減薦檻鑑踐賤見鍵艦劍餞漸濺澗將漿蔣槳獎講醬膠澆驕嬌攪鉸矯僥腳餃繳絞轎較階節傑潔結誡屆" +
            "緊錦僅謹進晉燼盡勁荊莖鯨驚經頸靜鏡徑痙競淨糾廄舊駒舉據鋸懼劇鵑絹覺決訣絕鈞軍駿開凱顆殼課墾懇摳庫褲誇";

    private static final Random random = new Random();

    // 简体字对应的繁体字，没有则返回原字
    static String toFanTi(String jianti) {
        // indexOf searches for the whole argument, so a one-character string gives its position. A
        // character not in the table comes back unchanged.
        int index = jianTiChar.indexOf(jianti);
        return index < 0 ? jianti : fanTiChar.substring(index, index + 1);
    }

    // 第 stage 关的第 number 个简体字，每关 10 个字
    static String toGetFeiYouXiJianTi(int stage, int number) {
        // Stage 2, number 3 gives index 2×10+3 = 23. The modulo wraps large stage numbers back to
        // the start of the string instead of running past its end.
        int index = (stage * 10 + number) % jianTiChar.length();
        return jianTiChar.substring(index, index + 1);
    }

    // 当前题目的 6 个候选繁体字：正确答案和 5 个其他繁体字，顺序打乱
    static String toGetCurrentGameFanTiZi(String jianti) {
        String answer = toFanTi(jianti);
        List<String> candidates = new ArrayList<String>();
        candidates.add(answer);
        // Draws random traditional characters until it has five distinct ones that differ from the
        // answer. The answer comes from toFanTi, so a simplified character not in the table is its
        // own answer.
        while (candidates.size() < 6) {
            int index = random.nextInt(fanTiChar.length());
            String other = fanTiChar.substring(index, index + 1);
            if (!candidates.contains(other)) {
                candidates.add(other);
            }
        }
        // Shuffling with the shared Random can put the answer at any of the six positions. The
        // result is the six characters concatenated, one per option.
        Collections.shuffle(candidates, random);
        StringBuilder result = new StringBuilder();
        for (String candidate : candidates) {
            result.append(candidate);
        }
        return result.toString();
    }
}
