/*
 * Holds one user's profile as plain mutable state: identity and contact strings, two boolean
 * flags, staking figures, and two nested records, NodeInfo and InviterInfo, reached through
 * nodeInfo and inviterInfo. Getters and setters only read and write fields, with no checks, so any
 * field may stay null, or false for the booleans, until it is set. Dates and amounts are kept as
 * strings, so callers must parse them before comparing or summing. toString joins most of the flat
 * fields and hands the nested records to their own toString.
 */
package com.bradetro.toothbrush.bean;

import java.io.Serializable;

public class PersonInfoBean implements Serializable {
    private String id;
    private String email;
    private String address;
    /**
     * Primitive boolean, so it reads false when never set; it is read through isIs_mpc, which
     * keeps the field name as it stands.
     */
    private boolean is_mpc;
    private String mpc_account;
    private String mpc_login_type;
    private String reward_address;
    private String created_date;
    private String updated_date;
    private String inviter;
    /**
     * Null until setNodeInfo is called; toString then prints nodeInfo=null rather than failing.
     */
    private NodeInfo nodeInfo;
    private InviterInfo inviterInfo;
    private String lastRemoveStakeTime;/*最后一次提取质押代币的时间*/
    /**
     * Kept as text, not a number, so summing or comparing it needs parsing first, and null stays
     * possible.
     */
    private String accumulateStaked;/*累计质押总额*/
    private boolean is_gift;/*是否享受奖励*/

    public String getAccumulateStaked() {
        return accumulateStaked;
    }

    public String getAddress() {
        return address;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getInviter() {
        return inviter;
    }

    public InviterInfo getInviterInfo() {
        return inviterInfo;
    }

    public String getLastRemoveStakeTime() {
        return lastRemoveStakeTime;
    }

    public String getMpc_account() {
        return mpc_account;
    }

    public String getMpc_login_type() {
        return mpc_login_type;
    }

    public NodeInfo getNodeInfo() {
        return nodeInfo;
    }

    public String getReward_address() {
        return reward_address;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    /**
     * Returns false when is_gift was never set, since a primitive boolean starts false.
     */
    public boolean isIs_gift() {
        return is_gift;
    }

    public boolean isIs_mpc() {
        return is_mpc;
    }

    public void setAccumulateStaked(String accumulateStaked) {
        this.accumulateStaked = accumulateStaked;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public void setInviterInfo(InviterInfo inviterInfo) {
        this.inviterInfo = inviterInfo;
    }

    public void setIs_gift(boolean is_gift) {
        this.is_gift = is_gift;
    }

    public void setIs_mpc(boolean is_mpc) {
        this.is_mpc = is_mpc;
    }

    public void setLastRemoveStakeTime(String lastRemoveStakeTime) {
        this.lastRemoveStakeTime = lastRemoveStakeTime;
    }

    public void setMpc_account(String mpc_account) {
        this.mpc_account = mpc_account;
    }

    public void setMpc_login_type(String mpc_login_type) {
        this.mpc_login_type = mpc_login_type;
    }

    public void setNodeInfo(NodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public void setReward_address(String reward_address) {
        this.reward_address = reward_address;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    @Override
    public String toString() {
        // mpc_account and mpc_login_type are left out of this string. A null String field prints
        // as the word null inside the quotes, e.g. email='null'.
        return "PersonInfoBean{" +
                "id='" + id + '\'' +
                ", email='" + email + '\'' +
                ", address='" + address + '\'' +
                ", is_mpc=" + is_mpc +
                ", reward_address='" + reward_address + '\'' +
                ", created_date='" + created_date + '\'' +
                ", updated_date='" + updated_date + '\'' +
                ", inviter='" + inviter + '\'' +
                ", nodeInfo=" + nodeInfo +
                ", inviterInfo=" + inviterInfo +
                ", lastRemoveStakeTime='" + lastRemoveStakeTime + '\'' +
                ", accumulateStaked='" + accumulateStaked + '\'' +
                ", is_gift=" + is_gift +
                '}';
    }

    /**
     * Inner (non-static) class, so each instance belongs to an enclosing PersonInfoBean. Code
     * outside the bean creates one as outer.new NodeInfo(), and serializing it also writes that
     * enclosing bean.
     */
    public class NodeInfo implements Serializable {
        private String invite_code;
        private String node_level;
        private String score;
        private String node_time;
        /**
         * Stored as text like the other node fields; toString below does not print it.
         */
        private String invite_rate;

        public String getInvite_code() {
            return invite_code;
        }

        public String getInvite_rate() {
            return invite_rate;
        }

        public String getNode_level() {
            return node_level;
        }

        public String getNode_time() {
            return node_time;
        }

        public String getScore() {
            return score;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public void setInvite_rate(String invite_rate) {
            this.invite_rate = invite_rate;
        }

        public void setNode_level(String node_level) {
            this.node_level = node_level;
        }

        public void setNode_time(String node_time) {
            this.node_time = node_time;
        }

        public void setScore(String score) {
            this.score = score;
        }

        @Override
        public String toString() {
            return "NodeInfo{" +
                    "invite_code='" + invite_code + '\'' +
                    ", node_level='" + node_level + '\'' +
                    ", score='" + score + '\'' +
                    ", node_time='" + node_time + '\'' +
                    '}';
        }
    }

    /**
     * Also an inner class, so the same outer-instance rule as NodeInfo applies. It holds the
     * inviter's email, invite code and node level, all as strings.
     */
    public class InviterInfo implements Serializable {
        private String email;
        private String invite_code;
        private String node_level;

        public String getEmail() {
            return email;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public String getNode_level() {
            return node_level;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public void setNode_level(String node_level) {
            this.node_level = node_level;
        }

        @Override
        public String toString() {
            return "InviterInfo{" +
                    "email='" + email + '\'' +
                    ", invite_code='" + invite_code + '\'' +
                    ", node_level='" + node_level + '\'' +
                    '}';
        }
    }
}
