/*
 * Gives a Mob a fixed set of abilities and AI goals chosen by the fruit item passed in.
 * isSupported and inject both look the item up in ForgeRegistries.ITEMS and compare the string
 * from m_135815_() with the same thirty-one names; inject then hands the mob to one per-fruit
 * method. Each per-fruit method makes a fixed series of safeAdd calls, each naming a goal
 * priority, a wrapper-goal constructor and an ability core, and injectJiki also fills the offhand
 * first. safeAdd unlocks and equips the ability in the mob's ability capability, then adds the
 * wrapper goal, and catches anything thrown so the later calls in the series still run. The class
 * keeps no mutable state; its only field is the constant name set.
 */
package net.selbevia.piraterecruits.util;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

import xyz.pixelatedw.mineminenomi.abilities.ExplosionImmunityAbility;
import xyz.pixelatedw.mineminenomi.abilities.LogiaHeatImmunityAbility;
import xyz.pixelatedw.mineminenomi.abilities.LogiaImmunityAbility;
import xyz.pixelatedw.mineminenomi.abilities.NegativeImmunityAbility;
import xyz.pixelatedw.mineminenomi.abilities.awa.GoldenHourAbility;
import xyz.pixelatedw.mineminenomi.abilities.awa.RelaxHourAbility;
import xyz.pixelatedw.mineminenomi.abilities.awa.SoapDefenseAbility;
import xyz.pixelatedw.mineminenomi.abilities.bara.BaraBaraFestivalAbility;
import xyz.pixelatedw.mineminenomi.abilities.bara.BaraBaraHoAbility;
import xyz.pixelatedw.mineminenomi.abilities.bara.KuchuKirimomiDaiCircusAbility;
import xyz.pixelatedw.mineminenomi.abilities.bomu.BreezeBreathBombAbility;
import xyz.pixelatedw.mineminenomi.abilities.bomu.KickBombAbility;
import xyz.pixelatedw.mineminenomi.abilities.bomu.NoseFancyCannonAbility;
import xyz.pixelatedw.mineminenomi.abilities.doku.ChloroBallAbility;
import xyz.pixelatedw.mineminenomi.abilities.doku.DokuFuguAbility;
import xyz.pixelatedw.mineminenomi.abilities.doku.DokuGumoAbility;
import xyz.pixelatedw.mineminenomi.abilities.doku.HydraAbility;
import xyz.pixelatedw.mineminenomi.abilities.doku.VenomDemonAbility;
import xyz.pixelatedw.mineminenomi.abilities.doku.VenomRoadAbility;
import xyz.pixelatedw.mineminenomi.abilities.gasu.GasRobeAbility;
import xyz.pixelatedw.mineminenomi.abilities.gasu.GastilleAbility;
import xyz.pixelatedw.mineminenomi.abilities.gasu.GasuImmunityAbility;
import xyz.pixelatedw.mineminenomi.abilities.gasu.GasuLogiaAbility;
import xyz.pixelatedw.mineminenomi.abilities.gasu.KarakuniAbility;
import xyz.pixelatedw.mineminenomi.abilities.gasu.ShinokuniAbility;
import xyz.pixelatedw.mineminenomi.abilities.goe.DragonsRoarAbility;
import xyz.pixelatedw.mineminenomi.abilities.goe.TodorokiAbility;
import xyz.pixelatedw.mineminenomi.abilities.gomu.GearFourthAbility;
import xyz.pixelatedw.mineminenomi.abilities.gomu.GearSecondAbility;
import xyz.pixelatedw.mineminenomi.abilities.gomu.GomuGomuNoBazookaAbility;
import xyz.pixelatedw.mineminenomi.abilities.gomu.GomuGomuNoDawnWhipAbility;
import xyz.pixelatedw.mineminenomi.abilities.gomu.GomuGomuNoGatlingAbility;
import xyz.pixelatedw.mineminenomi.abilities.gomu.GomuGomuNoPistolAbility;
import xyz.pixelatedw.mineminenomi.abilities.gomu.GomuGomuNoRocketAbility;
import xyz.pixelatedw.mineminenomi.abilities.goro.ElThorAbility;
import xyz.pixelatedw.mineminenomi.abilities.goro.GoroLogiaAbility;
import xyz.pixelatedw.mineminenomi.abilities.goro.KariAbility;
import xyz.pixelatedw.mineminenomi.abilities.goro.RaigoAbility;
import xyz.pixelatedw.mineminenomi.abilities.goro.SangoAbility;
import xyz.pixelatedw.mineminenomi.abilities.goro.SparkStepAbility;
import xyz.pixelatedw.mineminenomi.abilities.goro.VariAbility;
import xyz.pixelatedw.mineminenomi.abilities.goro.VoltAmaruAbility;
import xyz.pixelatedw.mineminenomi.abilities.gura.GekishinAbility;
import xyz.pixelatedw.mineminenomi.abilities.gura.GuraImmunityAbility;
import xyz.pixelatedw.mineminenomi.abilities.gura.KabutowariAbility;
import xyz.pixelatedw.mineminenomi.abilities.gura.ShimaYurashiAbility;
import xyz.pixelatedw.mineminenomi.abilities.gura.ShingenNoIchigekiAbility;
import xyz.pixelatedw.mineminenomi.abilities.gura.TenchiMeidoAbility;
import xyz.pixelatedw.mineminenomi.abilities.hana.CienFleurStompAbility;
import xyz.pixelatedw.mineminenomi.abilities.hana.DosFleurClutchAbility;
import xyz.pixelatedw.mineminenomi.abilities.hana.MilFleurAbility;
import xyz.pixelatedw.mineminenomi.abilities.hana.SeisFleurSlapAbility;
import xyz.pixelatedw.mineminenomi.abilities.hana.SeisFleurTwistAbility;
import xyz.pixelatedw.mineminenomi.abilities.hana.VeinteFleurCalendulaAbility;
import xyz.pixelatedw.mineminenomi.abilities.hie.HieLogiaAbility;
import xyz.pixelatedw.mineminenomi.abilities.hie.IceAgeAbility;
import xyz.pixelatedw.mineminenomi.abilities.hie.IceBallAbility;
import xyz.pixelatedw.mineminenomi.abilities.hie.IceBlockAvalancheAbility;
import xyz.pixelatedw.mineminenomi.abilities.hie.IceBlockPartisanAbility;
import xyz.pixelatedw.mineminenomi.abilities.hie.IceBlockPheasantAbility;
import xyz.pixelatedw.mineminenomi.abilities.hie.IceSaberAbility;
import xyz.pixelatedw.mineminenomi.abilities.hie.IceTimeAbility;
import xyz.pixelatedw.mineminenomi.abilities.horo.MiniHollowAbility;
import xyz.pixelatedw.mineminenomi.abilities.horo.NegativeHollowAbility;
import xyz.pixelatedw.mineminenomi.abilities.horo.TokuHollowAbility;
import xyz.pixelatedw.mineminenomi.abilities.horo.YutaiRidatsuAbility;
import xyz.pixelatedw.mineminenomi.abilities.ito.KumoNoSugakiAbility;
import xyz.pixelatedw.mineminenomi.abilities.ito.OverheatAbility;
import xyz.pixelatedw.mineminenomi.abilities.ito.ParasiteAbility;
import xyz.pixelatedw.mineminenomi.abilities.ito.SoraNoMichiAbility;
import xyz.pixelatedw.mineminenomi.abilities.ito.TamaitoAbility;
import xyz.pixelatedw.mineminenomi.abilities.ito.TorikagoAbility;
import xyz.pixelatedw.mineminenomi.abilities.jiki.AttractAbility;
import xyz.pixelatedw.mineminenomi.abilities.jiki.GenocideRaidAbility;
import xyz.pixelatedw.mineminenomi.abilities.jiki.PunkCornaDioAbility;
import xyz.pixelatedw.mineminenomi.abilities.jiki.PunkCrossAbility;
import xyz.pixelatedw.mineminenomi.abilities.jiki.PunkGibsonAbility;
import xyz.pixelatedw.mineminenomi.abilities.jiki.PunkPistolsAbility;
import xyz.pixelatedw.mineminenomi.abilities.jiki.RepelAbility;
import xyz.pixelatedw.mineminenomi.abilities.kage.BrickBatAbility;
import xyz.pixelatedw.mineminenomi.abilities.kage.DoppelmanAbility;
import xyz.pixelatedw.mineminenomi.abilities.kage.KageGiriAbility;
import xyz.pixelatedw.mineminenomi.abilities.kage.NightmareSoldiersAbility;
import xyz.pixelatedw.mineminenomi.abilities.kage.ShadowsAsgardAbility;
import xyz.pixelatedw.mineminenomi.abilities.kage.TsunoTokageAbility;
import xyz.pixelatedw.mineminenomi.abilities.magu.BakuretsuKazanAbility;
import xyz.pixelatedw.mineminenomi.abilities.magu.DaiFunkaAbility;
import xyz.pixelatedw.mineminenomi.abilities.magu.LavaFlowAbility;
import xyz.pixelatedw.mineminenomi.abilities.magu.MaguLogiaAbility;
import xyz.pixelatedw.mineminenomi.abilities.magu.MeigoAbility;
import xyz.pixelatedw.mineminenomi.abilities.magu.RyuseiKazanAbility;
import xyz.pixelatedw.mineminenomi.abilities.mera.DaiEnkaiAbility;
import xyz.pixelatedw.mineminenomi.abilities.mera.HeatDashAbility;
import xyz.pixelatedw.mineminenomi.abilities.mera.HibashiraAbility;
import xyz.pixelatedw.mineminenomi.abilities.mera.HidarumaAbility;
import xyz.pixelatedw.mineminenomi.abilities.mera.HiganAbility;
import xyz.pixelatedw.mineminenomi.abilities.mera.HikenAbility;
import xyz.pixelatedw.mineminenomi.abilities.mera.JujikaAbility;
import xyz.pixelatedw.mineminenomi.abilities.mera.KyokaenAbility;
import xyz.pixelatedw.mineminenomi.abilities.mera.MeraLogiaAbility;
import xyz.pixelatedw.mineminenomi.abilities.mogu.MoguHeavyPointAbility;
import xyz.pixelatedw.mineminenomi.abilities.mogu.MoguraBananaAbility;
import xyz.pixelatedw.mineminenomi.abilities.mogu.MoguraTonpoAbility;
import xyz.pixelatedw.mineminenomi.abilities.moku.MokuLogiaAbility;
import xyz.pixelatedw.mineminenomi.abilities.moku.SmokeLaunchAbility;
import xyz.pixelatedw.mineminenomi.abilities.moku.WhiteBlowAbility;
import xyz.pixelatedw.mineminenomi.abilities.moku.WhiteBlowRushAbility;
import xyz.pixelatedw.mineminenomi.abilities.moku.WhiteLauncherAbility;
import xyz.pixelatedw.mineminenomi.abilities.moku.WhiteSnakeAbility;
import xyz.pixelatedw.mineminenomi.abilities.moku.WhiteStrikeAbility;
import xyz.pixelatedw.mineminenomi.abilities.nekoleopard.ClawStrikeAbility;
import xyz.pixelatedw.mineminenomi.abilities.nekoleopard.FerociousLeapAbility;
import xyz.pixelatedw.mineminenomi.abilities.nekoleopard.LeopardHeavyPointAbility;
import xyz.pixelatedw.mineminenomi.abilities.nekoleopard.LeopardWalkPointAbility;
import xyz.pixelatedw.mineminenomi.abilities.nikyu.HanpatsuAbility;
import xyz.pixelatedw.mineminenomi.abilities.nikyu.NikyuPushAbility;
import xyz.pixelatedw.mineminenomi.abilities.nikyu.PadHoAbility;
import xyz.pixelatedw.mineminenomi.abilities.nikyu.PainRepelAbility;
import xyz.pixelatedw.mineminenomi.abilities.nikyu.TsuppariPadHoAbility;
import xyz.pixelatedw.mineminenomi.abilities.nikyu.UrsusShockAbility;
import xyz.pixelatedw.mineminenomi.abilities.ope.CounterShockAbility;
import xyz.pixelatedw.mineminenomi.abilities.ope.GammaKnifeAbility;
import xyz.pixelatedw.mineminenomi.abilities.ope.InjectionShotAbility;
import xyz.pixelatedw.mineminenomi.abilities.ope.RoomAbility;
import xyz.pixelatedw.mineminenomi.abilities.ope.ShamblesAbility;
import xyz.pixelatedw.mineminenomi.abilities.ope.TaktAbility;
import xyz.pixelatedw.mineminenomi.abilities.pika.AmaNoMurakumoAbility;
import xyz.pixelatedw.mineminenomi.abilities.pika.AmaterasuAbility;
import xyz.pixelatedw.mineminenomi.abilities.pika.FlashAbility;
import xyz.pixelatedw.mineminenomi.abilities.pika.LightAccelerationAbility;
import xyz.pixelatedw.mineminenomi.abilities.pika.PikaLogiaAbility;
import xyz.pixelatedw.mineminenomi.abilities.pika.YasakaniNoMagatamaAbility;
import xyz.pixelatedw.mineminenomi.abilities.pika.YataNoKagamiAbility;
import xyz.pixelatedw.mineminenomi.abilities.sai.HornDashAbility;
import xyz.pixelatedw.mineminenomi.abilities.sai.RhinoSmashAbility;
import xyz.pixelatedw.mineminenomi.abilities.sai.SaiHeavyPointAbility;
import xyz.pixelatedw.mineminenomi.abilities.sai.SaiWalkPointAbility;
import xyz.pixelatedw.mineminenomi.abilities.suke.ShishaNoTeAbility;
import xyz.pixelatedw.mineminenomi.abilities.suke.SkattingAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.BarjanAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.DesertEncierroAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.DesertGrandeEspadaAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.DesertSpadaAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.GroundSeccoAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.SablesGuardAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.SablesPesadoAbility;
import xyz.pixelatedw.mineminenomi.abilities.suna.SunaLogiaAbility;
import xyz.pixelatedw.mineminenomi.abilities.ushibison.BisonHeavyPointAbility;
import xyz.pixelatedw.mineminenomi.abilities.ushibison.BisonSmashAbility;
import xyz.pixelatedw.mineminenomi.abilities.ushibison.BisonWalkPointAbility;
import xyz.pixelatedw.mineminenomi.abilities.ushibison.FiddleBanffAbility;
import xyz.pixelatedw.mineminenomi.abilities.ushibison.KokuteiCrossAbility;
import xyz.pixelatedw.mineminenomi.abilities.ushigiraffe.BiganAbility;
import xyz.pixelatedw.mineminenomi.abilities.ushigiraffe.GiraffeHeavyPointAbility;
import xyz.pixelatedw.mineminenomi.abilities.ushigiraffe.GiraffeWalkPointAbility;
import xyz.pixelatedw.mineminenomi.abilities.yami.AbsorbedBlocksAbility;
import xyz.pixelatedw.mineminenomi.abilities.yami.BlackHoleAbility;
import xyz.pixelatedw.mineminenomi.abilities.yami.BlackRoadAbility;
import xyz.pixelatedw.mineminenomi.abilities.yami.BlackWorldAbility;
import xyz.pixelatedw.mineminenomi.abilities.yami.DarkMatterAbility;
import xyz.pixelatedw.mineminenomi.abilities.yami.KurouzuAbility;
import xyz.pixelatedw.mineminenomi.abilities.yami.LiberationAbility;
import xyz.pixelatedw.mineminenomi.abilities.yuki.FubukiAbility;
import xyz.pixelatedw.mineminenomi.abilities.yuki.KamakuraAbility;
import xyz.pixelatedw.mineminenomi.abilities.yuki.KamakuraJussoshiAbility;
import xyz.pixelatedw.mineminenomi.abilities.yuki.YukiGakiAbility;
import xyz.pixelatedw.mineminenomi.abilities.yuki.YukiLogiaAbility;
import xyz.pixelatedw.mineminenomi.abilities.yuki.YukiRabiAbility;
import xyz.pixelatedw.mineminenomi.abilities.zushi.AbareHimatsuriAbility;
import xyz.pixelatedw.mineminenomi.abilities.zushi.GraviPullAbility;
import xyz.pixelatedw.mineminenomi.abilities.zushi.GraviZoneAbility;
import xyz.pixelatedw.mineminenomi.abilities.zushi.MokoAbility;
import xyz.pixelatedw.mineminenomi.abilities.zushi.SagariNoRyuseiAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityUnlock;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.entities.ai.goals.abilities.ActiveBuffAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.ai.goals.abilities.ActiveGuardAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.ai.goals.abilities.AlwaysActiveAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.ai.goals.abilities.AntiAirAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.ai.goals.abilities.AreaAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.ai.goals.abilities.CloseMeleeAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.ai.goals.abilities.DashAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.ai.goals.abilities.GrabAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.ai.goals.abilities.JumpAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.ai.goals.abilities.MorphAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.ai.goals.abilities.ProjectileAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.ai.goals.abilities.ReactiveGuardAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.ai.goals.abilities.RepeaterAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.entities.ai.goals.abilities.UseAbilityWrapperGoal;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

/**
 * Adds AI goals to a recruit's mob based on the fruit it was given, if the fruit
 * is one of the supported ones.
 *
 * <p>Each fruit has its own submethod (injectMera, injectMoku, ...). Each ability
 * registration goes through {@link #safeAdd}, which unlocks and equips the ability
 * on the mob and adds a goal of the matching AI wrapper type, inside a try-catch.</p>
 */
public class FruitAbilityInjector {

    /**
     * Holds the thirty-one names isSupported accepts, and it must list exactly the strings that
     * have a case in inject's switch. A name here with no case makes isSupported answer true for a
     * fruit inject turns away with false, and a case with no name here does the reverse. Set.of
     * gives an unmodifiable set and throws IllegalArgumentException when the class initializes if
     * a name is listed twice, so a duplicate stops the whole class from loading.
     */
    private static final Set<String> SUPPORTED = Set.of(
            "mera_mera_no_mi", "moku_moku_no_mi", "awa_awa_no_mi", "bomu_bomu_no_mi",
            "suke_suke_no_mi", "sai_sai_no_mi", "mogu_mogu_no_mi",
            "neko_neko_no_mi_leopard", "ushi_ushi_no_mi_bison", "ushi_ushi_no_mi_giraffe",
            "goe_goe_no_mi", "nikyu_nikyu_no_mi", "doku_doku_no_mi", "gasu_gasu_no_mi",
            "gomu_gomu_no_mi", "hie_hie_no_mi", "magu_magu_no_mi", "pika_pika_no_mi",
            "yami_yami_no_mi", "gura_gura_no_mi", "ito_ito_no_mi",
            "suna_suna_no_mi", "horo_horo_no_mi", "kage_kage_no_mi", "ope_ope_no_mi",
            "bara_bara_no_mi", "hana_hana_no_mi", "goro_goro_no_mi", "jiki_jiki_no_mi",
            "zushi_zushi_no_mi", "yuki_yuki_no_mi"
    );

    /**
     * Needs no mob and changes nothing, so it can be asked before inject. An item the registry has
     * no key for is reported as unsupported rather than throwing.
     */
    public static boolean isSupported(AkumaNoMiItem fruit) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(fruit);
        // The && short-circuits, so m_135815_() is never called on a null key.
        return id != null && SUPPORTED.contains(id.m_135815_());
    }

    /**
     * Returns true exactly when the fruit's name has a case in the switch, because every per-fruit
     * method returns true unconditionally. A true result does not mean every ability was granted,
     * since safeAdd swallows its own failures. An unregistered item or a name outside the switch
     * gives false, and in that case nothing on the mob is touched.
     */
    public static boolean inject(AkumaNoMiItem fruit, Mob mob) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(fruit);
        if (id == null) return false;
        // Only the string from m_135815_() is compared, and an unknown value falls to default.
        // Adding a fruit means adding a case here, a matching per-fruit method and the same string
        // in SUPPORTED.
        return switch (id.m_135815_()) {
            case "mera_mera_no_mi" -> injectMera(mob);
            case "moku_moku_no_mi" -> injectMoku(mob);
            case "awa_awa_no_mi" -> injectAwa(mob);
            case "bomu_bomu_no_mi" -> injectBomu(mob);
            case "suke_suke_no_mi" -> injectSuke(mob);
            case "goe_goe_no_mi" -> injectGoe(mob);
            case "sai_sai_no_mi" -> injectSai(mob);
            case "mogu_mogu_no_mi" -> injectMogu(mob);
            case "neko_neko_no_mi_leopard" -> injectLeopard(mob);
            case "ushi_ushi_no_mi_bison" -> injectBison(mob);
            case "ushi_ushi_no_mi_giraffe" -> injectGiraffe(mob);
            case "nikyu_nikyu_no_mi" -> injectNikyu(mob);
            case "doku_doku_no_mi" -> injectDoku(mob);
            case "gasu_gasu_no_mi" -> injectGasu(mob);
            case "gomu_gomu_no_mi" -> injectGomu(mob);
            case "hie_hie_no_mi" -> injectHie(mob);
            case "magu_magu_no_mi" -> injectMagu(mob);
            case "pika_pika_no_mi" -> injectPika(mob);
            case "yami_yami_no_mi" -> injectYami(mob);
            case "gura_gura_no_mi" -> injectGura(mob);
            case "ito_ito_no_mi" -> injectIto(mob);
            case "suna_suna_no_mi" -> injectSuna(mob);
            case "horo_horo_no_mi" -> injectHoro(mob);
            case "kage_kage_no_mi" -> injectKage(mob);
            case "ope_ope_no_mi" -> injectOpe(mob);
            case "bara_bara_no_mi" -> injectBara(mob);
            case "hana_hana_no_mi" -> injectHana(mob);
            case "goro_goro_no_mi" -> injectGoro(mob);
            case "jiki_jiki_no_mi" -> injectJiki(mob);
            case "zushi_zushi_no_mi" -> injectZushi(mob);
            case "yuki_yuki_no_mi" -> injectYuki(mob);
            default -> false;
        };
    }

    /**
     * Registers ten abilities, the most any method here asks for, against 80 equip slots. On a mob
     * with every slot empty, each call takes the next free slot. MeraLogiaAbility lands in slot 0,
     * LogiaHeatImmunityAbility in 1 and HibashiraAbility in 9, so reordering these calls reorders
     * the slots. The first four goals get priority 0 and the last six get 2.
     */
    private static boolean injectMera(Mob mob) {
        safeAdd(mob, 0, AlwaysActiveAbilityWrapperGoal::new, MeraLogiaAbility.INSTANCE.get());
        // The same LogiaHeatImmunityAbility core also goes through injectMagu and injectGoro.
        // safeAdd's unlock and equip checks are made per mob on that shared core.
        safeAdd(mob, 0, AlwaysActiveAbilityWrapperGoal::new, LogiaHeatImmunityAbility.INSTANCE.get());
        safeAdd(mob, 0, AntiAirAbilityWrapperGoal::new, HeatDashAbility.INSTANCE.get());
        safeAdd(mob, 0, ActiveGuardAbilityWrapperGoal::new, KyokaenAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, HikenAbility.INSTANCE.get());
        safeAdd(mob, 2, RepeaterAbilityWrapperGoal::new, HiganAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, HidarumaAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, JujikaAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, DaiEnkaiAbility.INSTANCE.get());
        safeAdd(mob, 2, ActiveGuardAbilityWrapperGoal::new, HibashiraAbility.INSTANCE.get());
        return true;
    }

    /**
     * Seven calls. The always-active logia, the anti-air launcher and the active guard get
     * priority 0, and the four attacks after them get 2. Unlike injectMera, there is no immunity
     * entry.
     */
    private static boolean injectMoku(Mob mob) {
        safeAdd(mob, 0, AlwaysActiveAbilityWrapperGoal::new, MokuLogiaAbility.INSTANCE.get());
        safeAdd(mob, 0, AntiAirAbilityWrapperGoal::new, WhiteLauncherAbility.INSTANCE.get());
        safeAdd(mob, 0, ActiveGuardAbilityWrapperGoal::new, WhiteStrikeAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, WhiteBlowAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, WhiteSnakeAbility.INSTANCE.get());
        safeAdd(mob, 2, RepeaterAbilityWrapperGoal::new, WhiteBlowRushAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, SmokeLaunchAbility.INSTANCE.get());
        return true;
    }

    /**
     * Here the priority-0 guard is registered last. On a mob with no abilities equipped,
     * SoapDefenseAbility therefore takes slot 2, after GoldenHourAbility in 0 and RelaxHourAbility
     * in 1.
     */
    private static boolean injectAwa(Mob mob) {
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, GoldenHourAbility.INSTANCE.get());
        safeAdd(mob, 2, RepeaterAbilityWrapperGoal::new, RelaxHourAbility.INSTANCE.get());
        safeAdd(mob, 0, ReactiveGuardAbilityWrapperGoal::new, SoapDefenseAbility.INSTANCE.get());
        return true;
    }

    /**
     * Four calls: ExplosionImmunityAbility as an always-active goal at priority 0, then three
     * attacks at 2. KickBombAbility is the only one of them that uses the close-melee wrapper.
     */
    private static boolean injectBomu(Mob mob) {
        safeAdd(mob, 0, AlwaysActiveAbilityWrapperGoal::new, ExplosionImmunityAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, NoseFancyCannonAbility.INSTANCE.get());
        safeAdd(mob, 2, CloseMeleeAbilityWrapperGoal::new, KickBombAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, BreezeBreathBombAbility.INSTANCE.get());
        return true;
    }

    /**
     * The shortest series, at two calls: one buff at priority 0 and one projectile at 2.
     */
    private static boolean injectSuke(Mob mob) {
        safeAdd(mob, 0, ActiveBuffAbilityWrapperGoal::new, SkattingAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, ShishaNoTeAbility.INSTANCE.get());
        return true;
    }

    /**
     * Both calls use priority 2 and the projectile wrapper, so nothing from this fruit is
     * registered at 0. The same is true of injectBara and injectHana.
     */
    private static boolean injectGoe(Mob mob) {
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, TodorokiAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, DragonsRoarAbility.INSTANCE.get());
        return true;
    }

    /**
     * Registers the walk point morph before the heavy point morph, so the walk point gets the
     * lower equip slot. RhinoSmashAbility is paired with the always-active wrapper at priority 0,
     * and HornDashAbility is the only entry at 2.
     */
    private static boolean injectSai(Mob mob) {
        safeAdd(mob, 0, MorphAbilityWrapperGoal::new, SaiWalkPointAbility.INSTANCE.get());
        safeAdd(mob, 0, MorphAbilityWrapperGoal::new, SaiHeavyPointAbility.INSTANCE.get());
        safeAdd(mob, 0, AlwaysActiveAbilityWrapperGoal::new, RhinoSmashAbility.INSTANCE.get());
        safeAdd(mob, 2, DashAbilityWrapperGoal::new, HornDashAbility.INSTANCE.get());
        return true;
    }

    /**
     * Registers only one morph, MoguHeavyPointAbility, where injectSai, injectLeopard, injectBison
     * and injectGiraffe each register a walk point and a heavy point. The melee and dash attacks
     * follow at priority 2.
     */
    private static boolean injectMogu(Mob mob) {
        safeAdd(mob, 0, MorphAbilityWrapperGoal::new, MoguHeavyPointAbility.INSTANCE.get());
        safeAdd(mob, 2, CloseMeleeAbilityWrapperGoal::new, MoguraBananaAbility.INSTANCE.get());
        safeAdd(mob, 2, DashAbilityWrapperGoal::new, MoguraTonpoAbility.INSTANCE.get());
        return true;
    }

    /**
     * Four calls: two morphs at priority 0, then the jump wrapper for FerociousLeapAbility and the
     * close-melee wrapper for ClawStrikeAbility at 2.
     */
    private static boolean injectLeopard(Mob mob) {
        safeAdd(mob, 0, MorphAbilityWrapperGoal::new, LeopardWalkPointAbility.INSTANCE.get());
        safeAdd(mob, 0, MorphAbilityWrapperGoal::new, LeopardHeavyPointAbility.INSTANCE.get());
        safeAdd(mob, 2, JumpAbilityWrapperGoal::new, FerociousLeapAbility.INSTANCE.get());
        safeAdd(mob, 2, CloseMeleeAbilityWrapperGoal::new, ClawStrikeAbility.INSTANCE.get());
        return true;
    }

    /**
     * Five calls. After the two morphs at priority 0, three attacks are added at 2, two of them
     * through the close-melee wrapper and one through the projectile wrapper.
     */
    private static boolean injectBison(Mob mob) {
        safeAdd(mob, 0, MorphAbilityWrapperGoal::new, BisonWalkPointAbility.INSTANCE.get());
        safeAdd(mob, 0, MorphAbilityWrapperGoal::new, BisonHeavyPointAbility.INSTANCE.get());
        safeAdd(mob, 2, CloseMeleeAbilityWrapperGoal::new, BisonSmashAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, FiddleBanffAbility.INSTANCE.get());
        safeAdd(mob, 2, CloseMeleeAbilityWrapperGoal::new, KokuteiCrossAbility.INSTANCE.get());
        return true;
    }

    /**
     * Three calls: the walk point and heavy point morphs at priority 0 and a single projectile at
     * 2.
     */
    private static boolean injectGiraffe(Mob mob) {
        safeAdd(mob, 0, MorphAbilityWrapperGoal::new, GiraffeWalkPointAbility.INSTANCE.get());
        safeAdd(mob, 0, MorphAbilityWrapperGoal::new, GiraffeHeavyPointAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, BiganAbility.INSTANCE.get());
        return true;
    }

    /**
     * Six calls. HanpatsuAbility and PainRepelAbility both use the reactive-guard wrapper at
     * priority 0, and four attacks across the projectile, repeater and close-melee wrappers follow
     * at 2.
     */
    private static boolean injectNikyu(Mob mob) {
        safeAdd(mob, 0, ReactiveGuardAbilityWrapperGoal::new, HanpatsuAbility.INSTANCE.get());
        safeAdd(mob, 0, ReactiveGuardAbilityWrapperGoal::new, PainRepelAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, PadHoAbility.INSTANCE.get());
        safeAdd(mob, 2, RepeaterAbilityWrapperGoal::new, TsuppariPadHoAbility.INSTANCE.get());
        safeAdd(mob, 2, CloseMeleeAbilityWrapperGoal::new, NikyuPushAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, UrsusShockAbility.INSTANCE.get());
        return true;
    }

    /**
     * Six calls. The two buffs and the VenomDemonAbility morph get priority 0, so on a mob with
     * every slot empty they fill slots 0 to 2 and the three projectiles fill 3 to 5.
     */
    private static boolean injectDoku(Mob mob) {
        safeAdd(mob, 0, ActiveBuffAbilityWrapperGoal::new, DokuFuguAbility.INSTANCE.get());
        safeAdd(mob, 0, ActiveBuffAbilityWrapperGoal::new, DokuGumoAbility.INSTANCE.get());
        safeAdd(mob, 0, MorphAbilityWrapperGoal::new, VenomDemonAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, ChloroBallAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, HydraAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, VenomRoadAbility.INSTANCE.get());
        return true;
    }

    /**
     * Six calls. GasuImmunityAbility goes through the active-buff wrapper, whereas the other
     * immunity cores in this class go through the always-active wrapper. KarakuniAbility uses the
     * plain use wrapper at priority 2.
     */
    private static boolean injectGasu(Mob mob) {
        safeAdd(mob, 0, AlwaysActiveAbilityWrapperGoal::new, GasuLogiaAbility.INSTANCE.get());
        safeAdd(mob, 0, ActiveBuffAbilityWrapperGoal::new, GasuImmunityAbility.INSTANCE.get());
        safeAdd(mob, 0, MorphAbilityWrapperGoal::new, ShinokuniAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, GasRobeAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, GastilleAbility.INSTANCE.get());
        safeAdd(mob, 2, UseAbilityWrapperGoal::new, KarakuniAbility.INSTANCE.get());
        return true;
    }

    /**
     * Seven calls. The buff and the morph get priority 0, and the five attacks at 2 spread over
     * four wrapper types: projectile, repeater, dash and close melee.
     */
    private static boolean injectGomu(Mob mob) {
        safeAdd(mob, 0, ActiveBuffAbilityWrapperGoal::new, GearSecondAbility.INSTANCE.get());
        safeAdd(mob, 0, MorphAbilityWrapperGoal::new, GearFourthAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, GomuGomuNoPistolAbility.INSTANCE.get());
        safeAdd(mob, 2, RepeaterAbilityWrapperGoal::new, GomuGomuNoGatlingAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, GomuGomuNoBazookaAbility.INSTANCE.get());
        safeAdd(mob, 2, DashAbilityWrapperGoal::new, GomuGomuNoRocketAbility.INSTANCE.get());
        safeAdd(mob, 2, CloseMeleeAbilityWrapperGoal::new, GomuGomuNoDawnWhipAbility.INSTANCE.get());
        return true;
    }

    /**
     * Eight calls. IceAgeAbility and IceTimeAbility use the plain use wrapper at priority 0, next
     * to the always-active logia. Five attacks follow at 2, four of them through the projectile
     * wrapper.
     */
    private static boolean injectHie(Mob mob) {
        safeAdd(mob, 0, AlwaysActiveAbilityWrapperGoal::new, HieLogiaAbility.INSTANCE.get());
        safeAdd(mob, 0, UseAbilityWrapperGoal::new, IceAgeAbility.INSTANCE.get());
        safeAdd(mob, 0, UseAbilityWrapperGoal::new, IceTimeAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, IceBallAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, IceBlockPheasantAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, IceBlockPartisanAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, IceBlockAvalancheAbility.INSTANCE.get());
        safeAdd(mob, 2, CloseMeleeAbilityWrapperGoal::new, IceSaberAbility.INSTANCE.get());
        return true;
    }

    /**
     * Seven calls, starting with the same two always-active cores pattern as injectMera. If a mob
     * that already ran injectMera is later passed here, LogiaHeatImmunityAbility is neither
     * unlocked nor equipped again, but safeAdd still adds a second goal for it.
     */
    private static boolean injectMagu(Mob mob) {
        safeAdd(mob, 0, AlwaysActiveAbilityWrapperGoal::new, MaguLogiaAbility.INSTANCE.get());
        safeAdd(mob, 0, AlwaysActiveAbilityWrapperGoal::new, LogiaHeatImmunityAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, DaiFunkaAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, RyuseiKazanAbility.INSTANCE.get());
        safeAdd(mob, 2, AreaAbilityWrapperGoal::new, BakuretsuKazanAbility.INSTANCE.get());
        safeAdd(mob, 2, CloseMeleeAbilityWrapperGoal::new, MeigoAbility.INSTANCE.get());
        safeAdd(mob, 2, UseAbilityWrapperGoal::new, LavaFlowAbility.INSTANCE.get());
        return true;
    }

    /**
     * Eight calls, five of them at priority 0: two always-active cores, two reactive guards and
     * the LightAccelerationAbility dash. LogiaImmunityAbility is the same core that injectSuna
     * registers.
     */
    private static boolean injectPika(Mob mob) {
        safeAdd(mob, 0, AlwaysActiveAbilityWrapperGoal::new, PikaLogiaAbility.INSTANCE.get());
        safeAdd(mob, 0, AlwaysActiveAbilityWrapperGoal::new, LogiaImmunityAbility.INSTANCE.get());
        safeAdd(mob, 0, ReactiveGuardAbilityWrapperGoal::new, YataNoKagamiAbility.INSTANCE.get());
        safeAdd(mob, 0, ReactiveGuardAbilityWrapperGoal::new, FlashAbility.INSTANCE.get());
        safeAdd(mob, 0, DashAbilityWrapperGoal::new, LightAccelerationAbility.INSTANCE.get());
        safeAdd(mob, 2, RepeaterAbilityWrapperGoal::new, YasakaniNoMagatamaAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, AmaterasuAbility.INSTANCE.get());
        safeAdd(mob, 2, CloseMeleeAbilityWrapperGoal::new, AmaNoMurakumoAbility.INSTANCE.get());
        return true;
    }

    /**
     * Eight calls. Three always-active cores, including NegativeImmunityAbility, and two
     * use-wrapper abilities get priority 0. The projectile, grab and area attacks follow at 2.
     */
    private static boolean injectYami(Mob mob) {
        safeAdd(mob, 0, AlwaysActiveAbilityWrapperGoal::new, AbsorbedBlocksAbility.INSTANCE.get());
        safeAdd(mob, 0, AlwaysActiveAbilityWrapperGoal::new, BlackRoadAbility.INSTANCE.get());
        safeAdd(mob, 0, AlwaysActiveAbilityWrapperGoal::new, NegativeImmunityAbility.INSTANCE.get());
        safeAdd(mob, 0, UseAbilityWrapperGoal::new, BlackHoleAbility.INSTANCE.get());
        safeAdd(mob, 0, UseAbilityWrapperGoal::new, BlackWorldAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, DarkMatterAbility.INSTANCE.get());
        safeAdd(mob, 2, GrabAbilityWrapperGoal::new, KurouzuAbility.INSTANCE.get());
        safeAdd(mob, 2, AreaAbilityWrapperGoal::new, LiberationAbility.INSTANCE.get());
        return true;
    }

    /**
     * Six calls. Only GuraImmunityAbility gets priority 0; the other five are three close-melee
     * and two area goals at 2.
     */
    private static boolean injectGura(Mob mob) {
        safeAdd(mob, 0, AlwaysActiveAbilityWrapperGoal::new, GuraImmunityAbility.INSTANCE.get());
        safeAdd(mob, 2, CloseMeleeAbilityWrapperGoal::new, GekishinAbility.INSTANCE.get());
        safeAdd(mob, 2, CloseMeleeAbilityWrapperGoal::new, ShingenNoIchigekiAbility.INSTANCE.get());
        safeAdd(mob, 2, CloseMeleeAbilityWrapperGoal::new, KabutowariAbility.INSTANCE.get());
        safeAdd(mob, 2, AreaAbilityWrapperGoal::new, TenchiMeidoAbility.INSTANCE.get());
        safeAdd(mob, 2, AreaAbilityWrapperGoal::new, ShimaYurashiAbility.INSTANCE.get());
        return true;
    }

    /**
     * Six calls. TorikagoAbility and KumoNoSugakiAbility use the plain use wrapper at priority 0,
     * ahead of two projectiles, a grab and an area goal at 2.
     */
    private static boolean injectIto(Mob mob) {
        safeAdd(mob, 0, UseAbilityWrapperGoal::new, TorikagoAbility.INSTANCE.get());
        safeAdd(mob, 0, UseAbilityWrapperGoal::new, KumoNoSugakiAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, TamaitoAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, OverheatAbility.INSTANCE.get());
        safeAdd(mob, 2, GrabAbilityWrapperGoal::new, ParasiteAbility.INSTANCE.get());
        safeAdd(mob, 2, AreaAbilityWrapperGoal::new, SoraNoMichiAbility.INSTANCE.get());
        return true;
    }

    /**
     * Nine calls, tied with injectGoro for the second-longest series. Three cores get priority 0.
     * Six attacks follow at 2, using the projectile, grab and use wrappers.
     */
    private static boolean injectSuna(Mob mob) {
        safeAdd(mob, 0, AlwaysActiveAbilityWrapperGoal::new, SunaLogiaAbility.INSTANCE.get());
        safeAdd(mob, 0, AlwaysActiveAbilityWrapperGoal::new, LogiaImmunityAbility.INSTANCE.get());
        safeAdd(mob, 0, ActiveBuffAbilityWrapperGoal::new, SablesGuardAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, BarjanAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, DesertSpadaAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, DesertGrandeEspadaAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, SablesPesadoAbility.INSTANCE.get());
        safeAdd(mob, 2, GrabAbilityWrapperGoal::new, DesertEncierroAbility.INSTANCE.get());
        safeAdd(mob, 2, UseAbilityWrapperGoal::new, GroundSeccoAbility.INSTANCE.get());
        return true;
    }

    /**
     * Four calls: the YutaiRidatsuAbility buff at priority 0, then three projectile attacks at 2.
     */
    private static boolean injectHoro(Mob mob) {
        safeAdd(mob, 0, ActiveBuffAbilityWrapperGoal::new, YutaiRidatsuAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, MiniHollowAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, NegativeHollowAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, TokuHollowAbility.INSTANCE.get());
        return true;
    }

    /**
     * Six calls. DoppelmanAbility is always-active, NightmareSoldiersAbility uses the use wrapper
     * and ShadowsAsgardAbility the morph wrapper, all at priority 0; three attacks follow at 2.
     */
    private static boolean injectKage(Mob mob) {
        safeAdd(mob, 0, AlwaysActiveAbilityWrapperGoal::new, DoppelmanAbility.INSTANCE.get());
        safeAdd(mob, 0, UseAbilityWrapperGoal::new, NightmareSoldiersAbility.INSTANCE.get());
        safeAdd(mob, 0, MorphAbilityWrapperGoal::new, ShadowsAsgardAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, BrickBatAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, TsunoTokageAbility.INSTANCE.get());
        safeAdd(mob, 2, CloseMeleeAbilityWrapperGoal::new, KageGiriAbility.INSTANCE.get());
        return true;
    }

    /**
     * Six calls. RoomAbility is the only priority-0 entry, added as an active buff and registered
     * first, so it takes the lowest free slot. ShamblesAbility and TaktAbility use the plain use
     * wrapper at 2.
     */
    private static boolean injectOpe(Mob mob) {
        safeAdd(mob, 0, ActiveBuffAbilityWrapperGoal::new, RoomAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, InjectionShotAbility.INSTANCE.get());
        safeAdd(mob, 2, CloseMeleeAbilityWrapperGoal::new, CounterShockAbility.INSTANCE.get());
        safeAdd(mob, 2, CloseMeleeAbilityWrapperGoal::new, GammaKnifeAbility.INSTANCE.get());
        safeAdd(mob, 2, UseAbilityWrapperGoal::new, ShamblesAbility.INSTANCE.get());
        safeAdd(mob, 2, UseAbilityWrapperGoal::new, TaktAbility.INSTANCE.get());
        return true;
    }

    /**
     * Three calls, all at priority 2, each through a different wrapper: projectile, close melee
     * and area.
     */
    private static boolean injectBara(Mob mob) {
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, BaraBaraHoAbility.INSTANCE.get());
        safeAdd(mob, 2, CloseMeleeAbilityWrapperGoal::new, KuchuKirimomiDaiCircusAbility.INSTANCE.get());
        safeAdd(mob, 2, AreaAbilityWrapperGoal::new, BaraBaraFestivalAbility.INSTANCE.get());
        return true;
    }

    /**
     * Six calls, all at priority 2. The two grab abilities come first and MilFleurAbility, through
     * the use wrapper, comes last.
     */
    private static boolean injectHana(Mob mob) {
        safeAdd(mob, 2, GrabAbilityWrapperGoal::new, DosFleurClutchAbility.INSTANCE.get());
        safeAdd(mob, 2, GrabAbilityWrapperGoal::new, SeisFleurTwistAbility.INSTANCE.get());
        safeAdd(mob, 2, CloseMeleeAbilityWrapperGoal::new, SeisFleurSlapAbility.INSTANCE.get());
        safeAdd(mob, 2, AreaAbilityWrapperGoal::new, CienFleurStompAbility.INSTANCE.get());
        safeAdd(mob, 2, AreaAbilityWrapperGoal::new, VeinteFleurCalendulaAbility.INSTANCE.get());
        safeAdd(mob, 2, UseAbilityWrapperGoal::new, MilFleurAbility.INSTANCE.get());
        return true;
    }

    /**
     * Nine calls. Four cores get priority 0: the two always-active logia entries, the
     * SparkStepAbility dash and the VoltAmaruAbility morph. Five attacks follow at 2.
     * LogiaHeatImmunityAbility is shared with injectMera and injectMagu.
     */
    private static boolean injectGoro(Mob mob) {
        safeAdd(mob, 0, AlwaysActiveAbilityWrapperGoal::new, GoroLogiaAbility.INSTANCE.get());
        safeAdd(mob, 0, AlwaysActiveAbilityWrapperGoal::new, LogiaHeatImmunityAbility.INSTANCE.get());
        safeAdd(mob, 0, DashAbilityWrapperGoal::new, SparkStepAbility.INSTANCE.get());
        safeAdd(mob, 0, MorphAbilityWrapperGoal::new, VoltAmaruAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, ElThorAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, VariAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, SangoAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, RaigoAbility.INSTANCE.get());
        safeAdd(mob, 2, CloseMeleeAbilityWrapperGoal::new, KariAbility.INSTANCE.get());
        return true;
    }

    /**
     * JIKI JIKI NO MI - Magnetic fruit. Puts a stack of metal items in the offhand
     * before adding the abilities.
     */
    private static boolean injectJiki(Mob mob) {
        // Only fill the offhand if it is empty, so existing offhand gear is kept.
        if (mob.m_21206_().m_41619_()) {
            // A new ItemStack of 64 Items.f_41913_ is built on each call, so two mobs never
            // receive the same stack object.
            mob.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_41913_, 64));
            mob.m_21409_(EquipmentSlot.OFFHAND, 0f); // don't gift it on death
        }
        // The offhand step above runs outside safeAdd's try, so an exception there propagates out
        // of inject before any of the seven abilities is added. AttractAbility, through the grab
        // wrapper, is the only entry at priority 0.
        safeAdd(mob, 0, GrabAbilityWrapperGoal::new, AttractAbility.INSTANCE.get());
        safeAdd(mob, 2, CloseMeleeAbilityWrapperGoal::new, PunkGibsonAbility.INSTANCE.get());
        safeAdd(mob, 2, CloseMeleeAbilityWrapperGoal::new, PunkCrossAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, PunkPistolsAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, GenocideRaidAbility.INSTANCE.get());
        safeAdd(mob, 2, AreaAbilityWrapperGoal::new, PunkCornaDioAbility.INSTANCE.get());
        safeAdd(mob, 2, AreaAbilityWrapperGoal::new, RepelAbility.INSTANCE.get());
        return true;
    }

    /**
     * Five calls. GraviPullAbility uses the grab wrapper at priority 0, as AttractAbility does in
     * injectJiki. The projectile, two area goals and one close-melee goal follow at 2.
     */
    private static boolean injectZushi(Mob mob) {
        safeAdd(mob, 0, GrabAbilityWrapperGoal::new, GraviPullAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, SagariNoRyuseiAbility.INSTANCE.get());
        safeAdd(mob, 2, AreaAbilityWrapperGoal::new, GraviZoneAbility.INSTANCE.get());
        safeAdd(mob, 2, AreaAbilityWrapperGoal::new, AbareHimatsuriAbility.INSTANCE.get());
        safeAdd(mob, 2, CloseMeleeAbilityWrapperGoal::new, MokoAbility.INSTANCE.get());
        return true;
    }

    /**
     * Six calls: the always-active YukiLogiaAbility at priority 0, then two close-melee, one
     * projectile and two area goals at 2.
     */
    private static boolean injectYuki(Mob mob) {
        safeAdd(mob, 0, AlwaysActiveAbilityWrapperGoal::new, YukiLogiaAbility.INSTANCE.get());
        safeAdd(mob, 2, CloseMeleeAbilityWrapperGoal::new, KamakuraAbility.INSTANCE.get());
        safeAdd(mob, 2, CloseMeleeAbilityWrapperGoal::new, KamakuraJussoshiAbility.INSTANCE.get());
        safeAdd(mob, 2, ProjectileAbilityWrapperGoal::new, YukiRabiAbility.INSTANCE.get());
        safeAdd(mob, 2, AreaAbilityWrapperGoal::new, FubukiAbility.INSTANCE.get());
        safeAdd(mob, 2, AreaAbilityWrapperGoal::new, YukiGakiAbility.INSTANCE.get());
        return true;
    }

    /**
     * Builds the AI wrapper goal that uses the given ability.
     */
    @FunctionalInterface
    private interface GoalFactory {
        /**
         * Each constructor reference passed to safeAdd, such as
         * AlwaysActiveAbilityWrapperGoal::new, compiles only because that constructor accepts a
         * Mob and an AbilityCore. The wildcard lets one factory type serve every ability's core
         * type. safeAdd calls create once per call, after the capability step.
         */
        Goal create(Mob mob, AbilityCore<?> core);
    }

    /**
     * Unlocks the ability on the mob, equips it in the first free slot if it isn't
     * equipped yet, and adds a goal for it to the mob's AI. Any error is caught so
     * the remaining abilities still get registered.
     */
    private static <A extends IAbility> void safeAdd(
            Mob mob, int priority, GoalFactory factory, AbilityCore<A> core) {
        // The try covers the capability update, the factory and the goal registration, but not the
        // caller's INSTANCE.get(), which Java evaluates before safeAdd is entered. Nothing guards
        // the goal step, so each call adds another goal even when the ability was already unlocked
        // and equipped.
        try {
            // The lambda runs only when the mob carries the ability capability. When it does not,
            // unlocking and equipping are skipped, yet the goal is still added after the lambda.
            AbilityCapability.get(mob).ifPresent(data -> {
                // This check stops a repeat call from unlocking the same core again.
                // AbilityUnlock.COMMAND is recorded as the unlock source.
                if (!data.hasUnlockedAbility(core)) {
                    data.addUnlockedAbility(core, AbilityUnlock.COMMAND);
                }
                // An already equipped core is skipped, so a second inject on the same mob does not
                // fill another slot with the same ability.
                if (!data.hasEquippedAbility(core)) {
                    IAbility instance = core.createAbility();
                    // This return ends only the lambda. The goal is still registered for a core
                    // that was never equipped.
                    if (instance == null) return;
                    // Find first empty equip slot (0..79), write directly.
                    for (int slot = 0; slot < 80; slot++) {
                        // Slots are scanned from 0 upward and the first null slot is used: with
                        // slots 0 to 3 filled and 4 empty, the ability goes into 4. If none of the
                        // 80 slots is null, the loop ends without equipping anything.
                        if (data.getEquippedAbility(slot) == null) {
                            data.setEquippedAbility(slot, instance);
                            // This return leaves only the lambda, not safeAdd, so control goes on
                            // to register the goal after ifPresent.
                            return;
                        }
                    }
                }
            });

            // Register the AI goal that uses the ability.
            mob.f_21345_.m_25352_(priority, factory.create(mob, core));
        } catch (Throwable t) {
            // Last-resort catch so a single broken ability never takes out the rest.
            t.printStackTrace();
        }
    }
}
