#!/usr/bin/env python3
"""Stand-in for the account backend (a Parse server and the phone check service).

Keeps users in memory from request to request. Parse REST paths under /parse/:
  login, users (sign up), users/me, users/<id> (also as classes/_User/<id>), logout, requestPasswordReset,
  classes/<Class>[/<id>] (other objects the SDK saves), functions/<name> (cloud code:
  resetPassword, resendValidation, fetchStatistics, resetStatistic, fetchProfile, updateProfile,
  redeemRewards, saveReceipt, validateSubscription).
The Parse SDK sends a GET or DELETE as a POST whose JSON body holds "_method".
Google login: POST /parse/login with {"authData": {"google": {"id_token", "id"}}} and an
x-device-id header.
Tunnel vouchers: POST /lfk/checkvouchers {"direction"} -> [{"direction", "amount"}] (vouchers left
per direction, a thousand a day); POST /lfk/sendvoucher {"direction", "email", ...} -> {"success", "amount"}
(takes one voucher and keeps the address it was mailed to); with no address or none left it refuses
with a 400 and no body, which the app reads as no answer (not sent).
Phone check: POST /validate_phone {"phonenumber", "language"} -> {"result": code}; the code is
the SMS code for that number (one per number, sent again on a resend; logged to stderr instead of sent).
Billing calls (saveReceipt, validateSubscription) answer unpaid.
Each user carries the score the server keeps for it (0 at sign-up), in the user object and in
fetchStatistics' answer.
Bound to 127.0.0.1:18010.
"""
import datetime
import gzip
import json
import random
import secrets
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

PORT = 18010
USERS = {}      # objectId -> user dict (with "password")
SESSIONS = {}   # sessionToken -> objectId
OBJECTS = {}    # (class, objectId) -> dict
SMS_CODES = {}  # phone number -> code
VOUCHERS = {}   # (date, direction) -> vouchers handed out
VOUCHERS_A_DAY = 1000
PRIVATE = ("password", "sessionToken")


def now_iso():
    return datetime.datetime.utcnow().strftime('%Y-%m-%dT%H:%M:%S.') + '%03dZ' % (datetime.datetime.utcnow().microsecond // 1000)


def new_id():
    return secrets.token_hex(5)


def public(user, token=None):
    out = {k: v for k, v in user.items() if k not in PRIVATE}
    out['__type'] = 'Object'
    out['className'] = '_User'
    if token:
        out['sessionToken'] = token
    return out


def find_user(field, value):
    value = (value or '').lower()
    for u in USERS.values():
        if (u.get(field) or '').lower() == value and value:
            return u
    return None


def new_session(user):
    token = 'r:' + secrets.token_hex(16)
    SESSIONS[token] = user['objectId']
    return token


class ParseError(Exception):
    def __init__(self, code, error, status=400):
        self.code, self.error, self.status = code, error, status


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def log_message(self, fmt, *args):
        sys.stderr.write('account stub: ' + fmt % args + '\n')

    def send_json(self, status, obj):
        data = json.dumps(obj).encode()
        self.send_response(status)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def send_empty(self, status):
        self.send_response(status)
        self.send_header('Content-Length', '0')
        self.end_headers()

    def body(self):
        n = int(self.headers.get('Content-Length') or 0)
        raw = self.rfile.read(n) if n else b''
        if raw and self.headers.get('Content-Encoding') == 'gzip':
            raw = gzip.decompress(raw)
        if not raw:
            return {}
        try:
            return json.loads(raw.decode('utf-8'))
        except ValueError:
            return {k: v[0] for k, v in parse_qs(raw.decode('utf-8')).items()}

    def current_user(self):
        uid = SESSIONS.get(self.headers.get('X-Parse-Session-Token') or '')
        return USERS.get(uid) if uid else None

    def handle_any(self, method):
        url = urlparse(self.path)
        body = self.body()
        for k, v in parse_qs(url.query).items():
            body.setdefault(k, v[0])
        if isinstance(body, dict) and '_method' in body:
            method = body.pop('_method').upper()
        path = url.path.strip('/')
        if path.startswith('parse/'):
            path = path[len('parse/'):]
        try:
            if path == 'validate_phone':
                return self.send_json(200, self.validate_phone(body))
            if path.startswith('lfk/'):
                answer = self.lfk(path[len('lfk/'):], body)
                return self.send_json(200, answer) if answer is not None else self.send_empty(400)
            status, obj = self.parse(method, path.split('/'), body)
            self.send_json(status, obj)
        except ParseError as e:
            self.send_json(e.status, {'code': e.code, 'error': e.error})

    do_GET = lambda self: self.handle_any('GET')
    do_POST = lambda self: self.handle_any('POST')
    do_PUT = lambda self: self.handle_any('PUT')
    do_DELETE = lambda self: self.handle_any('DELETE')

    # phone check: the code for the number (made once, sent again on a resend) is the "result"
    def validate_phone(self, body):
        number = str(body.get('phonenumber') or '')
        digits = [c for c in number if c.isdigit()]
        if len(digits) < 8:
            return {'result': 0}
        code = SMS_CODES.setdefault(number, random.randint(1000, 9999))
        sys.stderr.write('account stub: SMS code for %s is %d\n' % (number, code))
        return {'result': code}

    def lfk(self, action, body):
        direction = body.get('direction') if body.get('direction') in ('north', 'south') else 'north'
        key = (datetime.date.today().isoformat(), direction)
        left = VOUCHERS_A_DAY - VOUCHERS.get(key, 0)
        if action == 'checkvouchers':
            return [{'direction': direction, 'amount': left}]
        if action == 'sendvoucher':
            if left <= 0 or not body.get('email'):
                return None
            VOUCHERS[key] = VOUCHERS.get(key, 0) + 1
            return {'success': True, 'amount': left - 1, 'email': body.get('email')}
        raise ParseError(404, 'unknown voucher action %s' % action, 404)

    def parse(self, method, parts, body):
        head = parts[0]
        if head == 'login':
            return 200, self.login(body)
        if head == 'logout':
            SESSIONS.pop(self.headers.get('X-Parse-Session-Token') or '', None)
            return 200, {}
        if head == 'requestPasswordReset':
            if not find_user('email', body.get('email')):
                raise ParseError(205, 'No user found with email %s.' % body.get('email'))
            return 200, {}
        if head == 'users':
            return self.users(method, parts[1:], body)
        if head == 'functions' and len(parts) > 1:
            return 200, {'result': self.function(parts[1], body)}
        if head == 'classes' and len(parts) > 1 and parts[1] == '_User':
            return self.users(method, parts[2:], body)
        if head == 'classes' and len(parts) > 1:
            return self.objects(method, parts[1], parts[2] if len(parts) > 2 else None, body)
        if head in ('events', 'installations', 'config'):
            return 200, {'params': {}} if head == 'config' else {'objectId': new_id(), 'createdAt': now_iso()}
        raise ParseError(119, 'unknown path %s' % '/'.join(parts), 404)

    def login(self, body):
        google = ((body.get('authData') or {}).get('google')) if isinstance(body.get('authData'), dict) else None
        if google:
            if not google.get('id_token') or not google.get('id'):
                raise ParseError(101, 'Invalid Google token.')
            user = next((u for u in USERS.values() if u.get('googleId') == google['id']), None)
            if user is None:
                uid = new_id()
                user = USERS[uid] = {'objectId': uid, 'username': 'google_' + google['id'], 'googleId': google['id'],
                                     'createdAt': now_iso(), 'updatedAt': now_iso(), 'emailVerified': True}
            return public(user, new_session(user))
        user = find_user('username', body.get('username'))
        if user is None or user.get('password') != body.get('password'):
            raise ParseError(101, 'Invalid username/password.')
        return public(user, new_session(user))

    def users(self, method, rest, body):
        if not rest:
            if method != 'POST':
                raise ParseError(119, 'listing users is not allowed', 403)
            if not body.get('username') or not body.get('password'):
                raise ParseError(200 if not body.get('username') else 201, 'username and password required')
            if find_user('username', body['username']):
                raise ParseError(202, 'Account already exists for this username.')
            if body.get('email') and find_user('email', body['email']):
                raise ParseError(203, 'Account already exists for this email address.')
            uid = new_id()
            user = dict(body)
            user.update({'objectId': uid, 'createdAt': now_iso(), 'updatedAt': now_iso(), 'emailVerified': False, 'score': 0})
            USERS[uid] = user
            token = new_session(user)
            return 201, {'objectId': uid, 'createdAt': user['createdAt'], 'sessionToken': token}
        me = self.current_user()
        target = me if rest[0] == 'me' else USERS.get(rest[0])
        if target is None:
            raise ParseError(209 if rest[0] == 'me' else 101, 'Invalid session token' if rest[0] == 'me' else 'Object not found.')
        if method == 'GET':
            return 200, public(target, self.headers.get('X-Parse-Session-Token') if target is me else None)
        if me is None or me['objectId'] != target['objectId']:
            raise ParseError(209, 'Invalid session token')
        if method == 'PUT':
            for k, v in body.items():
                if isinstance(v, dict) and v.get('__op') == 'Delete':
                    target.pop(k, None)
                elif isinstance(v, dict) and v.get('__op') == 'Increment':
                    target[k] = target.get(k, 0) + v.get('amount', 1)
                elif k not in ('objectId', 'createdAt', 'sessionToken'):
                    target[k] = v
            target['updatedAt'] = now_iso()
            return 200, {'updatedAt': target['updatedAt']}
        if method == 'DELETE':
            USERS.pop(target['objectId'], None)
            return 200, {}
        raise ParseError(119, 'method not allowed', 405)

    def objects(self, method, cls, oid, body):
        if oid is None and method == 'POST':
            oid = new_id()
            obj = dict(body, objectId=oid, createdAt=now_iso())
            OBJECTS[(cls, oid)] = obj
            return 201, {'objectId': oid, 'createdAt': obj['createdAt']}
        if oid is None:
            return 200, {'results': [o for (c, _), o in OBJECTS.items() if c == cls]}
        obj = OBJECTS.get((cls, oid))
        if obj is None:
            raise ParseError(101, 'Object not found.', 404)
        if method == 'PUT':
            obj.update(body)
            obj['updatedAt'] = now_iso()
            return 200, {'updatedAt': obj['updatedAt']}
        if method == 'DELETE':
            OBJECTS.pop((cls, oid), None)
            return 200, {}
        return 200, obj

    # cloud code; an error's message is the app's numeric code as text (9001 invalid parameters,
    # 9002 user not found)
    def function(self, name, body):
        me = self.current_user()
        if name in ('resetPassword', 'resendValidation'):
            user = find_user('email', body.get('userEmail'))
            if user is None:
                raise ParseError(141, '9002')
            user['validationMailsSent' if name == 'resendValidation' else 'resetMailsSent'] = \
                user.get('validationMailsSent' if name == 'resendValidation' else 'resetMailsSent', 0) + 1
            return True
        if name in ('saveReceipt', 'validateSubscription'):
            # billing stand-in: nothing is ever paid for
            if not body.get('productId'):
                raise ParseError(141, '9001')
            return {'productId': body.get('productId'), 'active': False, 'expiryDate': None}
        if me is None:
            raise ParseError(209, 'Invalid session token')
        if name == 'fetchStatistics':
            return dict({'totalDistanceInKm': 0.0, 'totalTimeDrivenInMilliseconds': 0, 'highestSpeed': 0,
                         'zeroToHundred': 0}, **me.get('statistics', {}), score=me.get('score', 0))
        if name == 'resetStatistic':
            stat = body.get('statistic')
            if stat == 'score':
                me['score'] = 0
            else:
                me.setdefault('statistics', {})[stat] = 0
            return True
        if name == 'fetchProfile':
            return public(me)
        if name == 'updateProfile':
            fields = body.get('fields') or {}
            if not isinstance(fields, dict):
                raise ParseError(141, '9001')
            me.update({k: v for k, v in fields.items() if k not in ('objectId',) + PRIVATE})
            return public(me)
        if name == 'redeemRewards':
            if not body.get('payload'):
                raise ParseError(400, 'no rewards', 400)
            # one month of the server's own record per redemption, after any later expiry date
            start = max(datetime.date.today(), datetime.date.fromisoformat(me.get('proRewardsUntil', '1970-01-01')))
            month = start.month % 12 + 1
            year = start.year + (1 if month == 1 else 0)
            until = datetime.date(year, month, min(start.day, 28))
            me['proRewardsUntil'] = until.isoformat()
            me['rewardsRedeemed'] = me.get('rewardsRedeemed', 0) + 1
            return until.strftime('%d-%m-%Y')
        raise ParseError(141, 'unknown function %s' % name)


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', PORT), Handler).serve_forever()
