#!/bin/sh
# Stand-in for the trading system's step programs, which this repo does not hold:
# prints the step name and the arguments it was given, and exits 0.
echo "$@"
exit 0
