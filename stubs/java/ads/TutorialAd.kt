// Stand-in for the ad network's tutorial-screen ad type (the network is not served here); only the
// type is used: TutorialActivity.getAd() returns none.
package ads

interface TutorialAd
