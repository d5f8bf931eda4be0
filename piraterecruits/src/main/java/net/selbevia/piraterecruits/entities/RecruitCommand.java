/*
 * Command receiver attached to a single mob. It accepts commands only from the player that the
 * saved recruit data lists as the mob's owner. It records the latest command together with its
 * sender and the level time it arrived. Construction hands the mob and this receiver to
 * CommandAbility.addCommandGoals.
 */
package net.selbevia.piraterecruits.entities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.selbevia.piraterecruits.data.PirateRecruitSavedData;

import org.jetbrains.annotations.Nullable;

import xyz.pixelatedw.mineminenomi.abilities.CommandAbility;
import xyz.pixelatedw.mineminenomi.api.caps.command.ICommandReceiver;
import xyz.pixelatedw.mineminenomi.api.enums.NPCCommand;

public class RecruitCommand implements ICommandReceiver
{
    private final Mob entity;
    /**
     * Starts as IDLE; the sender stays null and the time stays 0 until the first
     * setCurrentCommand.
     */
    private NPCCommand currentCommand = NPCCommand.IDLE;
    private LivingEntity lastCommandSender;
    private long lastCommandTime;

    public RecruitCommand(Mob entity)
    {
        this.entity = entity;
        CommandAbility.addCommandGoals(entity, this);
    }

    @Override
    public boolean canReceiveCommandFrom(LivingEntity commandSender)
    {
        // The saved data is only read from a ServerLevel, so any other level refuses. Senders that
        // are not players are refused as well.
        if (this.entity.m_9236_() instanceof ServerLevel world)
        {
            if (commandSender instanceof Player player)
            {
                PirateRecruitSavedData data = PirateRecruitSavedData.get(world);
                return data.isOwner(this.entity.m_20148_(), player.m_20148_());
            }

            return false;
        }

        return false;
    }

    @Override
    public void setCurrentCommand(@Nullable LivingEntity commandSender, NPCCommand command)
    {
        // The sender may be null. The command and time are still stored, and the previous sender
        // is overwritten.
        this.lastCommandTime = this.entity.m_9236_().m_46467_();
        this.lastCommandSender = commandSender;
        this.currentCommand = command;
    }

    public NPCCommand getCurrentCommand()
    {
        return this.currentCommand;
    }

    public @Nullable LivingEntity getLastCommandSender()
    {
        return this.lastCommandSender;
    }

    public long getLastCommandTime()
    {
        return this.lastCommandTime;
    }
}
