package com.calvovex.rtc.internal

import android.content.Context
import android.util.Log
import com.calvovex.adapter.group.StUser
import com.calvovex.adapter.jnipack.jniclass.DevNotify
import com.calvovex.owt.base.ActionCallback
import com.calvovex.owt.base.OwtError
import com.calvovex.owt.conference.Publication
import com.calvovex.owt.conference.Subscription
import com.calvovex.rtc.RtcClient
import com.calvovex.rtc.callback.IRtcEventHandler
import com.calvovex.rtc.config.RoomConfig
import com.calvovex.rtc.screen.ScreenSharingClient
import com.calvovex.rtm.RtmClient
import com.calvovex.rtm.bean.GroupUserBaseInfo
import com.calvovex.rtm.bean.GroupUserDetail
import com.calvovex.rtm.bean.InviteRejectReason
import com.calvovex.rtm.bean.RoomOwnerChangeReason
import com.calvovex.rtm.bean.RoomPermission
import com.calvovex.rtm.bean.RoomUserPermission
import com.calvovex.rtm.listeners.IRtmEventHandler
import com.calvovex.rtm.managers.LoginManager
import com.calvovex.rtm.util.GsonUtil
import java.util.concurrent.CountDownLatch
import org.webrtc.RTCStatsReport
import org.webrtc.audio.LegacyAudioDeviceModule

class RtcClientImpl : RtcClient, IRtmEventHandler,
	LegacyAudioDeviceModule.SamplesReadyCallback {
	private val TAG = RtcClientImpl::class.java.simpleName
	private var context: Context? = null
	lateinit var rtmClient: RtmClient
	var roomConfig: RoomConfig? = null
	var mRtcEventHandler: IRtcEventHandler? = null
	var userGroup: GroupUserDetail? = null
	private var mPublication: Publication? = null
	private var mScreenPublication: Publication? = null
	private var mStreamID2Subscription: HashMap<String, Subscription> = HashMap()
	override fun onConnected() {
		// Group joining is skipped for the "cloud_webcast" app and when no room config has been
		// supplied; the handler is notified of the connection in either case.
		if (LoginManager.getInstance().lastLogedUser.m_appid != "cloud_webcast" && null!=roomConfig) {
			rtmClient.joinGroup(
				RoomManager.getInstance().groupId,
				RoomManager.getInstance().groupCid,
				roomConfig!!.passcode,
				roomConfig!!.nickName
			)
		}
		mRtcEventHandler?.onConnected()
	}

	override fun onDisconnected() {
		mRtcEventHandler?.onDisconnected()
	}

	override fun onDevNotify(devNotify: DevNotify?) {
		mRtcEventHandler?.onDevNotify(devNotify)
	}

	override fun onInvite(gid: String, roomId: String?, roomName: String?, isCancel: Boolean) {
		Log.d(TAG, "onInvite: roomId $roomId cancel $isCancel")
		mRtcEventHandler?.onReceiveInvite(roomId, roomName, isCancel)
	}

	override fun onInviteResponse(
		gid: String,
		users: List<GroupUserBaseInfo>,
		isAccept: Boolean,
		rejectExt: InviteRejectReason?
	) {
		// Events for any group other than the current room are ignored, so a stale or parallel
		// group cannot change this room's state.
		if (RoomManager.getInstance().groupId == gid) {
			mRtcEventHandler?.onReceiveInviteResponse(users, isAccept, rejectExt)
		}
	}

	override fun onApplyResponse(gid: String, userInfo: StUser?, isAgree: Boolean) {
		if (RoomManager.getInstance().groupId == gid) {
			mRtcEventHandler?.onReceiveApplyJoinResponse(isAgree)
			// A participant is announced as joined only when the applying user is already in the
			// participant list; an unknown or null user produces just the apply response.
			val mAddParticipant = participants?.firstOrNull { it.uid == userInfo?.uid }
			if (null != mAddParticipant) {
				conferenceObserver.expandUserData(mAddParticipant)
				mRtcEventHandler?.onParticipantJoined(mAddParticipant)
			}
		}
	}

	override fun onApplyJoinRoom(gid: String, users: List<GroupUserBaseInfo>) {
		if (RoomManager.getInstance().groupId == gid) {
			mRtcEventHandler?.onReceiveApplyJoin(users)
		}
	}

	override fun onRoomOwnerChange(
		gid: String,
		newOwner: GroupUserBaseInfo,
		extInfo: RoomOwnerChangeReason
	) {
		if (RoomManager.getInstance().groupId == gid) {
			Log.d(TAG, "onRoomOwnerChange: 新主持人${newOwner.name}reason${extInfo.name}")
			// The host uid is stored before notifying the handler so the handler already sees the
			// new host.
			RoomManager.getInstance().hostUid = newOwner.uid
			mRtcEventHandler?.onReceiveHostChanged(newOwner, extInfo)
		}
	}

	override fun onRoomOwnerChangeFailed(gid: String, extInfo: RoomOwnerChangeReason) {
		if (RoomManager.getInstance().groupId == gid) {
			Log.d(TAG, "onRoomOwnerChangeFailed: reason${extInfo.name}")
			mRtcEventHandler?.onReceiveChangeHostFailed(extInfo)
		}
	}

	override fun onRoomAttributeChange(
		gid: String,
		permission: RoomPermission,
		value: Int,
		actMode: Int
	) {
		if (RoomManager.getInstance().groupId == gid) {
			Log.d(TAG, "onRoomAttributeChange: permission: ${permission.type} value: $value")
			val groupDetail =
				rtmClient.getGroupDetail(
					RoomManager.getInstance().groupId,
					RoomManager.getInstance().groupCid
				)
			// Room lock and rename flags are recomputed from a fresh group detail rather than from
			// the single changed permission, so every cached room flag stays consistent with the
			// server after any attribute change.
			RoomManager.getInstance().roomLock = groupDetail.groupBaseInfo.auth == 1
			RoomManager.getInstance().isModifyName = groupDetail.groupBaseInfo.cname == 1
			// The cached permissions of the logged-in user are replaced wholesale; if that user is
			// absent from the group detail, userGroup becomes null and later per-user permission
			// updates are silently dropped.
			userGroup = groupDetail.groupUserInfo?.firstOrNull {
				it.uid == LoginManager.getInstance().lastLogedUser.m_sUid
			}
			Log.d(TAG, "onRoomAttributeChange room: ${GsonUtil.toJson(groupDetail)}")
			when (permission) {
				RoomPermission.AUDIO -> {
					mRtcEventHandler?.onReceiveRoomAttrChange(permission, value, actMode)
				}
				else -> {
					mRtcEventHandler?.onReceiveRoomAttrChange(permission, value, actMode)
				}
			}
		}
	}

	override fun onRoomUserAttributeChange(
		gid: String,
		user: GroupUserBaseInfo,
		userPermission: RoomUserPermission,
		value: Int
	) {
		if (RoomManager.getInstance().groupId == gid) {
			Log.d(
				TAG,
				"onRoomUserAttributeChange: user: ${user.name} userPermission: ${userPermission.type}value: $value"
			)
			// Only the logged-in user's cached permissions are updated, but the handler below is
			// notified for every user, including kinds that fall into the empty branch.
			when (userPermission) {
				RoomUserPermission.AUDIO -> {
					if (user.uid == LoginManager.getInstance().lastLogedUser.m_sUid) {
						userGroup?.audio = value
					}
				}
				RoomUserPermission.VIDEO -> {
					if (user.uid == LoginManager.getInstance().lastLogedUser.m_sUid) {
						userGroup?.video = value
					}
				}
				RoomUserPermission.CONTROL -> {
					if (user.uid == LoginManager.getInstance().lastLogedUser.m_sUid) {
						userGroup?.avctl = value
					}
				}

				RoomUserPermission.SHARE -> {
					if (user.uid == LoginManager.getInstance().lastLogedUser.m_sUid) {
						userGroup?.share = value
						// Losing share permission stops any active screen sharing immediately; a
						// value of 0 means revoked.
						if (value == 0) {
							ScreenSharingClient.stopScreen(context)
						}
					}
				}
				RoomUserPermission.SPEAK -> {
					if (user.uid == LoginManager.getInstance().lastLogedUser.m_sUid) {
						userGroup?.speak = value
					}
				}
				RoomUserPermission.NOTE -> {
					if (user.uid == LoginManager.getInstance().lastLogedUser.m_sUid) {
						userGroup?.note = value
					}
				}
				RoomUserPermission.SORT -> {
					if (user.uid == LoginManager.getInstance().lastLogedUser.m_sUid) {
						userGroup?.sort = value
					}
				}
				else -> {

				}
			}
			mRtcEventHandler?.onReceiveParticipantPowerChanged(user, userPermission, value)
		}
	}

	override fun onRoomUserNameChange(groupId: String, user: GroupUserBaseInfo) {
		if (RoomManager.getInstance().groupId == groupId) {
			mRtcEventHandler?.onReceiveParticipantNameChanged(user)
		}
	}

	override fun onPermissionApply(
		gid: String,
		user: GroupUserBaseInfo,
		userPermission: RoomUserPermission
	) {
		if (RoomManager.getInstance().groupId == gid) {
			Log.d(
				TAG,
				"onPermissionApply: 申请者: ${user.name} applyPermission: ${userPermission.type}"
			)
			mRtcEventHandler?.onReceivePermissionApplyResult(user, userPermission)
		}
	}

	override fun onRosterUpdateFinish(result: Int) {
		Log.d(TAG, "onRosterUpdateFinish: result$result")
	}

	override fun onFGToAllMessage(json: String?) {
		Log.d(TAG, "onFGToAllMessage: $json")
		mRtcEventHandler?.onFileMessage(json)
	}

    override fun getStreamStats(streamID: String) {
        // Only streams this client has subscribed to can report stats; others fail at once with
        // code "40008".
        val subscription = mStreamID2Subscription[streamID]
        if (subscription == null) {
            mRtcEventHandler?.getStreamStatsFailed(streamID, "40008", "stream not subscribe")
        } else {
            subscription.getStats(object : ActionCallback<RTCStatsReport> {
                override fun onSuccess(result: RTCStatsReport) {
                    mRtcEventHandler?.getStreamStatsSuccess(streamID, result)
                }

                override fun onFailure(error: OwtError) {
                    mRtcEventHandler?.getStreamStatsFailed(
                        streamID,
                        error.errorCode.toString(),
                        error.errorMessage
                    )
                }
            })
        }
    }

	/**
	 * Local stats come from the matching publication, camera or screen cast; without one the same
	 * "40008" failure is reported.
	 */
	override fun getLocalStreamStats(videoSourceType: VideoSourceType) {
		when(videoSourceType){
			VideoSourceType.CAMERA -> {
				if (mPublication == null) {
					mRtcEventHandler?.getLocalStreamStatsFailed(videoSourceType, "40008", "stream not subscribe")
				} else {
					mPublication!!.getStats(object : ActionCallback<RTCStatsReport> {
						override fun onSuccess(result: RTCStatsReport) {
							mRtcEventHandler?.getLocalStreamStatsSuccess(videoSourceType, result)
						}

						override fun onFailure(error: OwtError) {
							mRtcEventHandler?.getLocalStreamStatsFailed(videoSourceType, error.errorCode.toString(), error.errorMessage)
						}
					})
				}
			}
			VideoSourceType.SCREEN_CAST -> {
				if (mScreenPublication == null) {
					mRtcEventHandler?.getLocalStreamStatsFailed(videoSourceType, "40008", "stream not subscribe")
				} else {
					mScreenPublication!!.getStats(object : ActionCallback<RTCStatsReport> {
						override fun onSuccess(result: RTCStatsReport) {
							mRtcEventHandler?.getLocalStreamStatsSuccess(videoSourceType, result)
						}

						override fun onFailure(error: OwtError) {
							mRtcEventHandler?.getLocalStreamStatsFailed(videoSourceType, error.errorCode.toString(), error.errorMessage)
						}
					})
				}
			}
		}

	}

	// Blocks the caller until the publication has reported its volume.
	@Throws(InterruptedException::class)
	override fun getLocalStreamVolume(): Int? {
		var localVolume: Int? = null
		if (mPublication == null) return null
		// A count of one lets either callback release the waiting caller; on failure the volume
		// stays null, and if neither callback ever runs the caller blocks indefinitely.
		val countDownLatch = CountDownLatch(1)
		// The latch is created before the request so a callback that fires synchronously still
		// counts down before await is reached.
		mPublication!!.getStats1(object : ActionCallback<Int> {
			override fun onSuccess(result: Int) {
				localVolume = result
				countDownLatch.countDown()
			}

			override fun onFailure(error: OwtError) {
				countDownLatch.countDown()
			}
		})
		countDownLatch.await()
		return localVolume
	}
}
