/*
 * Declares the read side of the game's configuration tables and one write entry point. Typed
 * getters return whole tables as lists, single records looked up by an int id, and scalar tuning
 * numbers such as costs, rates, counts, slots and damage values. getPoolByKeyAny and setGameConfig
 * address a table by a String key instead of a typed method, and both take or return untyped
 * lists. setGameConfig is the only void member and the only one that accepts configuration
 * content; every other member returns data, some of them keyed by an int such as a level, stage or
 * age.
 */
package com.pelsalio.core.config;

import com.pelsalio.core.model.LorviDor;
import com.pelsalio.core.model.DayReward;
import com.pelsalio.core.model.DrawItem;
import com.pelsalio.core.model.DrawType;
import com.pelsalio.core.model.Guide;
import com.pelsalio.core.model.Lucky;
import com.pelsalio.core.model.MelmeZoActivity;
import com.pelsalio.core.model.Pvp;
import com.pelsalio.core.model.Sign;
import com.pelsalio.core.model.Tower;
import com.pelsalio.core.model.TurnTable;
import com.pelsalio.core.model.Vip;
import com.pelsalio.core.model.ally.Ally;
import com.pelsalio.core.model.badge.Badge;
import com.pelsalio.core.model.buff.Buff;
import com.pelsalio.core.model.dialog.Dialog;
import com.pelsalio.core.model.event.Event;
import com.pelsalio.core.model.level.ReputationLevel;
import com.pelsalio.core.model.pool.Pool;
import com.pelsalio.core.model.property.Property;
import com.pelsalio.core.model.race.Race;
import com.pelsalio.core.model.sell.Gift;
import com.pelsalio.core.model.sell.Sell;
import com.pelsalio.core.model.skill.Scroll;
import com.pelsalio.core.model.skill.Skill;
import com.pelsalio.core.model.story.Story;
import com.pelsalio.core.model.talent.Talent;
import com.pelsalio.core.model.task.GameTask;
import com.pelsalio.core.model.tcg.TcgAward;
import com.pelsalio.core.model.tcg.TcgCard;
import com.pelsalio.core.model.tcg.TcgCardType;
import com.pelsalio.core.model.unlock.Unlock;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ConfigHolder {

    // Sell
    /**
     * 通过Id获取礼品包
     */
    @Nullable
    Gift getGiftById(int id);

    /**
     * 获取卖卡池
     */
    List<Sell> getSellPool();
    /**
     * 获取礼品池
     */
    List<Gift> getGiftPool();
    /**
     * 获取术
     */
    Scroll getScrollById(int id);
    /**
     * 获取术池
     */
    List<Scroll> getScrollPool();
    /**
     * 获取英雄术
     */
    Scroll getHeroById(int id);
    /**
     * 获取英雄术池
     */
    List<Scroll> getHeroPool();
    /**
     * 获取技能
     */
    Skill getSkillById(int id);
    /**
     * 获取技能池
     */
    List<Skill> getSkillPool();
    /**
     * 获取盟友
     */
    Ally getAllyById(int id);
    /**
     * 按ID查询种族
     */
    Race getRaceById(int id);
    /**
     * 获取盟友池
     */
    List<Ally> getAllyPool();
    /**
     * 获取抽卡类型池
     */
    List<DrawType> getDrawTypePool();
    /**
     * 获取抽卡物品池
     */
    List<DrawItem> getDrawPool();
    /**
     * 获取事件池
     */
    List<Event> getEventPool();
    /**
     * 获取对话池
     */
    @NotNull List<Dialog> getDialogPool();
    /**
     * 获取奖池
     */
    Pool getPoolById(int id);
    /**
     * 获取奖池池
     */
    List<Pool> getPoolPool();
    /**
     * 获取buff
     */
    Buff getBuffById(int id);
    /**
     * 获取buff池
     */
    List<Buff> getBuffPool();

    /**
     * 获取组合buff池
     */
    List<Buff> getCombinedBuffPool();
    /**
     * 获取pvp池
     */
    List<Pvp> getPvpPool();
    /**
     * 获取引导池
     */
    List<Guide> getGuidePool();
    /**
     * 获取天赋
     */
    Talent getTalentById(int id);
    /**
     * 获取天赋池
     */
    List<Talent> getTalentPool();
    /**
     * 获取种族池
     */
    List<Race> getRacePool();

    // Player popularity system
    /**
     * 获取声望等级池
     */
    List<ReputationLevel> getReputationLevelPool();
    /**
     * 获取人口等级池
     */
    List<ReputationLevel> getPopulationLevelPool();

    // War pass
    /**
     * 获取战斗通行证池
     */
    List<LorviDor> getLorviDorPool();
    /**
     * 获取战斗通行证2池
     */
    List<LorviDor> getLorviDor2Pool();
    /**
     * 获取战斗通行证3池
     */
    List<LorviDor> getLorviDor3Pool();

    /**
     * 获取日奖励池
     */
    List<DayReward> getDayRewardPool();
    /**
     * 获取vippool
     */
    List<Vip> getVipPool();
    /**
     * 获取vip种族卡
     */
    int getVipRaceCard();
    /**
     * 获取转盘池
     */
    List<TurnTable> getTurnTablePool();
    /**
     * 获取签到池
     */
    List<Sign> getSignPool();
    /**
     * 获取幸运池
     */
    List<Lucky> getLuckyPool();

    /**
     * 获取BadgePool
     */
    List<Badge> getBadgePool();

    /**
     * 获取PoolByKey
     */
    List<Object> getPoolByKeyAny(@NotNull String str);

    /**
     * 设置游戏配置
     */
    void setGameConfig(@NotNull String str, @NotNull List<? extends Object> list);


    // War pass
    /**
     * 获取战斗通行证任务数量
     */
    int getWarPassQuestCount();
    /**
     * 获取每日任务数量
     */
    int getDailyQuestCount();
    /**
     * 获取挑战任务数量
     */
    int getChallengeQuestNum();


    // Damage
    /**
     * 获取蓝色攻击伤害
     */
    int getBlueDamage();
    /**
     * 获取purple攻击伤害
     */
    int getPurpleDamage();
    /**
     * 获取橙色攻击伤害
     */
    int getOrangeDamage();
    // Tower
    /**
     * 获取TowerAwardKey
     */
    int getTowerAwardKey(int level);
    /**
     * 获取Tower池
     */
    List<Tower> getTowerPool();


    // Draw system
    /**
     * 获取保底抽奖池
     */
    int getDrawEnsurePool();
    /**
     * 获取便宜抽奖费用
     */
    List<Integer> getCheapLotteryCosts();
    /**
     * 获取昂贵抽奖费用
     */
    List<Integer> getExpensiveLotteryCosts();
    /**
     * 获取假日抽奖费用
     */
    List<Integer> getHolidayLotteryCosts();
    /**
     * 获取幸运输出
     */
    List<Integer> getLuckyOutputs();
    /**
     * 获取幸运权重
     */
    List<Integer> getLuckyWeights();


    // Initial values
    /**
     * 获取初始属性
     */
    Property getInitProperty();
    /**
     * 获取初始资源
     */
    List<Integer> getInitResources();
    /**
     * 获取初始额外资源
     */
    List<Integer> getInitExtraResources();
    /**
     * 获取freeshopitemnum
     */
    int getFreeShopItemNum();
    /**
     * 获取initadv属性
     */
    List<Integer> getInitAdvProps();
    /**
     * 获取初始联盟slot
     */
    int getInitAllySlot();
    /**
     * 获取初始技能slot
     */
    int getInitSkillSlot();
    /**
     * 获取钥匙兑换钻石比率
     */
    int getKeyToDiamondRate();
    /**
     * 获取famousdiamond
     */
    int getFamousDiamond();
    /**
     * 获取初始技能Id列表
     */
    @NotNull List<Integer> getFirstSkillIds();
    /**
     * 获取初始盟友Id列表
     */
    @NotNull List<Integer> getFirstAllyIds();

    // Shop related
    /**
     * 获取refreshshopcost
     */
    int getRefreshShopCost();

    /**
     * 获取shareKeys
     */
    int getShareKeys();

    /**
     * 获取每日商店刷新次数
     */
    int getDailyShopRefreshCount();
    /**
     * 获取装备商店项目数量
     */
    int getEquipShopItemNum();
    /**
     * 获取技能商店项目数量
     */
    int getSkillShopItemNum();
    /**
     * 获取盟友商店项目数量
     */
    int getAllyShopItemNum();
    /**
     * 获取皮肤shopitemnum
     */
    int getSkinShopItemNum();
    /**
     * Returns a plain int with no Javadoc. The unit is given only by the method name, and the
     * interface sets no lower bound, so a zero or negative gap is not ruled out by the contract.
     */
    int getLimitedChestRefreshGapInHour();
    /**
     * 获取替换技能卡废弃卡数量
     */
    int getSellSkillCountByStage(int currentStage);
    /**
     * 获取技能券率
     */
    int getSkillCouponRate();
    /**
     * 获取盟友券率
     */
    int getAllyCouponRate();
    /**
     * 获取英雄券率
     */
    int getHeroCouponRate();
    /**
     * 获取钥匙地址列表
     */
    @NotNull List<String> getGetKeyUrls();

    /**
     * 获取endingdiamondby年龄
     */
    int getEndingDiamondByAge(int age);

    /**
     * Takes the same age argument as getEndingDiamondByAge. The interface fixes no valid age range
     * and no result for an age that has no entry, so both behaviours come from the implementation.
     */
    int getEndingPoolIdByAge(int age);
    /**
     * 获取常量A
     */
    double getConstA();
    /**
     * Second double constant, alongside getConstA. The interface gives no formula combining the
     * two, so their meaning comes only from the code that reads them.
     */
    double getConstB();
    // Unlock
    /**
     * 获取解锁池
     */
    List<Unlock> getUnlockPool();
    /**
     * 获取Unlock
     */
    Unlock getUnlockById(int id);
    // Task
    /**
     * 获取GameTaskPool
     */
    List<GameTask> getGameTaskPool();
    /**
     * 获取GameTask
     */
    GameTask getGameTaskById(int id);
    /**
     * 获取新任务数量
     */
    int getNewQuestCount();

    /**
     * 获取首充盟友Id
     */
    int getFirstChargeAllyId();
    // Tcg related
    /**
     * 获取tcgcardtype池
     */
    List<TcgCardType> getTcgCardTypePool();
    /**
     * 获取tcg卡片池
     */
    List<TcgCard> getTcgCardPool();
    /**
     * 获取tcg卡片
     */
    TcgCard getTcgCardById(int id);
    /**
     * 获取tcgaward池
     */
    List<TcgAward> getTcgAwardPool();
    // Story
    /**
     * 获取story池
     */
    List<Story> getStoryPool();
    // Monthly draw Activity
    /**
     * 获取monthlydrawActivity池
     */
    List<MelmeZoActivity> getMelmeZoActivityPool();
    /**
     * 获取双倍挂机时间
     */
    int getDoubleGuajiTime();
}
