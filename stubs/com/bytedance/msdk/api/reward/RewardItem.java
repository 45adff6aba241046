package com.bytedance.msdk.api.reward;

/**
 * Stand-in for the GroMore mediation ad SDK, which no registry serves: the reward that a verified video grants.
 */
public class RewardItem {
}
